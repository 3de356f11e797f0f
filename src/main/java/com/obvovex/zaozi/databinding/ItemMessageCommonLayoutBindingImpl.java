/*
 * Fills a message-list row from a MsgListAModel: a circular user avatar, a rounded cover image,
 * the nickname text and a label shown only when isAuthor equals "YES". setData sets dirty bit 0x1
 * and requests a rebind, invalidateAll sets bit 0x2, and executeBindings takes both under the
 * object lock before reading the model once. Views listed in the id table (name container, tip,
 * comment, title, reply button) are only exposed as handles and get no model values here. A null
 * or empty nickname is shown as an empty string.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvovex.core.mvvm.BindingAdaptersKt;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.message.model.MsgListAModel;

public class ItemMessageCommonLayoutBindingImpl extends ItemMessageCommonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views are found by resource id and stored at slots 5 to 9 of the bindings
        // array; slots 0 to 4 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.tv_comment, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.btn_reply, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public ItemMessageCommonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root ConstraintLayout, 1 to 4 are bound views and 5 to 9 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMessageCommonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the superclass parameters, e.g. slot 9 becomes btnReply and
        // slot 1 ivAvatar; a wrong index would bind values to the wrong view or fail a cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Tags are cleared only on views that receive values; the id-only views were never found
        // by tag.
        this.ivAvatar.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every bound view to be rewritten on the next pass, whether or not
                // a model was set.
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
        // Id 1 is the model variable; an object of another type throws ClassCastException at the
        // cast, and other ids return false.
        if (1 == variableId) {
            setData((MsgListAModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable MsgListAModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps any pending 0x2, so a queued full refresh survives.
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
            // Snapshot and reset under the lock, so a change arriving mid-pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCoverPic = null;
        MsgListAModel data = mData;
        java.lang.String dataUserNickname = null;
        boolean dataUserNicknameEmpty = false;
        java.lang.String dataIsAuthor = null;
        boolean dataUserNicknameEmptyOrNull = false;
        boolean javaLangStringBoolEqualsYesToUpperCase = false;
        java.lang.String dataUserIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.isAuthor
                    dataIsAuthor = data.isAuthor();
                    // read data.coverPic
                    dataCoverPic = data.getCoverPic();
                    // read data.userIcon
                    dataUserIcon = data.getUserIcon();
                    // read data.userNickname
                    dataUserNickname = data.getUserNickname();
                }
        // read "yes".toUpperCase().equals(data.isAuthor)
        javaLangStringBoolEqualsYesToUpperCase = "yes".toUpperCase().equals(dataIsAuthor);
            // A null nickname skips isEmpty, avoiding a NullPointerException;
            // dataUserNicknameEmpty stays false, and the null case is caught by the check below.
            if (dataUserNickname != null) {
                // read data.userNickname.isEmpty()
                dataUserNicknameEmpty = dataUserNickname.isEmpty();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(dataUserNicknameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the null check is only evaluated when the nickname is not empty
        boolean dataUserNicknameNull = (dirtyFlags & 0x4L) != 0 && dataUserNickname == null;
        if((dirtyFlags & 0x3L) != 0) {
            // Example: "" is true through the empty test, null is false there but true through
            // dataUserNicknameNull, and "abc" is false.
            dataUserNicknameEmptyOrNull = dataUserNicknameEmpty ? true : dataUserNicknameNull;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUserNicknameEmptyOrNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // read data.userNickname is empty or null ? "" : data.userNickname
        java.lang.String dataUserNicknameIsEmptyDataUserNickname = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Null and empty nicknames both become "", so tvName never receives null from this
            // pass.
            dataUserNicknameIsEmptyDataUserNickname = dataUserNicknameEmptyOrNull ? "" : dataUserNickname;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Avatar and cover go through the project's binding adapters and receive null when the
            // model or the field is null.
            BindingAdaptersKt.bindCircleAvatar(ivAvatar, dataUserIcon);
            BindingAdaptersKt.bindRoundedAvatar(ivCover, dataCoverPic);
            // "yes".toUpperCase() yields "YES" and equals is case-sensitive, so "YES" shows
            // mboundView3 while "yes", "Yes" or null hide it.
            BindingAdaptersKt.bindVisibleOrGone(mboundView3, javaLangStringBoolEqualsYesToUpperCase);
            TextViewBindingAdapter.setText(this.tvName, dataUserNicknameIsEmptyDataUserNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
