/*
 * Shows a ConversationAModel as a row with a circular logo, a title, the latest message text and
 * an unread badge. setData sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * reads the model once when either is set. The badge is visible only for a positive unread count
 * and shows that count as text, replaced by "99+" from 100 upward. tvDate is found by id and gets
 * no value here.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvovex.core.mvvm.BindingAdaptersKt;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.message.model.ConversationAModel;

public class ItemMessageLayoutBindingImpl extends ItemMessageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvDate is looked up by resource id into slot 5; the other views are found by binding
        // tags.
        sViewsWithIds.put(R.id.tv_date, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMessageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tvDate) is passed third, between tvContent (slot 3) and tvTitle (slot 2);
        // argument order must follow the superclass parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.imgLogo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUnread.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; assigning it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the model variable; other ids return false, and an object of another type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setData((ConversationAModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ConversationAModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a queued full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setData arriving during the pass sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationAModel data = mData;
        boolean dataUnreadMsgNumPositive = false;
        java.lang.String dataTitle = null;
        boolean dataUnreadMsgNumIntValueHundred = false;
        java.lang.String dataNewMsg = null;
        java.lang.Integer dataUnreadMsgNum = null;
        java.lang.String dataIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves unreadMsgNum null, which safeUnbox below turns into 0, so
                // the badge is hidden.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.unreadMsgNum
                    dataUnreadMsgNum = data.getUnreadMsgNum();
                    // read data.newMsg
                    dataNewMsg = data.getNewMsg();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(data.unreadMsgNum)
            int safeUnboxDataUnreadMsgNum = ViewDataBinding.safeUnbox(dataUnreadMsgNum);
            // read safeUnbox(data.unreadMsgNum) > 0
            dataUnreadMsgNumPositive = safeUnboxDataUnreadMsgNum > 0;
            // read safeUnbox(data.unreadMsgNum) >= 100
            dataUnreadMsgNumIntValueHundred = safeUnboxDataUnreadMsgNum >= 100;

            // Bit 0x8 records a count of 100 or more and 0x4 a smaller one; 0x4 then decides
            // whether toString is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUnreadMsgNumIntValueHundred) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // read data.unreadMsgNum.toString()
        java.lang.String dataUnreadMsgNumText = (dirtyFlags & 0x4L) != 0 && dataUnreadMsgNum != null ? dataUnreadMsgNum.toString() : null;
        // Example: 7 sets 0x4 and gives "7"; 150 sets 0x8, skips toString and becomes "99+"; 0
        // gives "0", but the badge stays hidden because the count is not positive.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data.unreadMsgNum >= 100 ? "99+" : data.unreadMsgNum.toString()
            if (dataUnreadMsgNumIntValueHundred) {
                dataUnreadMsgNumText = "99+";
            }
        }
        else {
            // Without dirty bits the text is reset to null, but no view is written in that case.
            dataUnreadMsgNumText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindCircleAvatar(imgLogo, dataIcon);
            TextViewBindingAdapter.setText(this.tvContent, dataNewMsg);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            // Visibility and text are set in the same pass, so a hidden badge can still hold text
            // such as "0".
            BindingAdaptersKt.bindVisibleOrGone(this.tvUnread, dataUnreadMsgNumPositive);
            TextViewBindingAdapter.setText(this.tvUnread, dataUnreadMsgNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
