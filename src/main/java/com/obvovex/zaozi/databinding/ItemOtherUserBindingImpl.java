/*
 * Fills a user row from the model: the avatar from icon, the name and signature text, and a follow
 * label whose text and selected state depend on follow and followed. setData sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings reads and clears the
 * mask, reads the model, then sets branch bits, 0x8 or 0x4 for follow and 0x20 or 0x10 for
 * followed. As a result, followed is read and the inner label chosen only when follow is true, and
 * the label resolves to one of three string resources.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class ItemOtherUserBindingImpl extends ItemOtherUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view is reached through its tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOtherUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the root at 0, the avatar at 1, the name at 2, the signature at 3
        // and the follow label at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOtherUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the avatar, follow, name and signature views in that order, so the
        // slots are passed as 1, 4, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.obvovex.zaozi.widget.KeyWordsTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        this.tvSignure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask with 0x2 makes the next pass rebind every view through the
                // 0x3 test.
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
        if (1 == variableId) {
            // Id 1 maps to data. Any other id returns false, and a value that is not an
            // OtherUserAModel fails the cast.
            setData((com.obvovex.zaozi.model.OtherUserAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.model.OtherUserAModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change inside the model shows only after setData is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen together under the lock, so a concurrent setData
            // sets its bit again after the reset and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String stateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed = null;
        com.obvovex.zaozi.model.OtherUserAModel data = mData;
        boolean dataFollow = false;
        java.lang.String dataPersonalSignature = null;
        java.lang.String dataName = null;
        java.lang.String dataIcon = null;
        boolean dataFollowed = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, follow stays false and icon, name and signature stay null, so
                // the label becomes text_follow and is not selected.
                if (data != null) {
                    // read data.follow
                    dataFollow = data.getFollow();
                    // read data.personalSignature
                    dataPersonalSignature = data.getPersonalSignature();
                    // read data.name
                    dataName = data.getName();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // The follow result picks the live branch: 0x8 when true and 0x4 when false. Only
                // 0x8 gates the read of followed below.
                if(dataFollow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: with follow true and followed false, bit 0x8 is set, followed is read as false,
        // bit 0x10 is set and the inner label is text_followed. With follow false, this block is
        // skipped and the inner label stays null, but the outer choice below never uses it.
        if ((dirtyFlags & 0x8L) != 0) {
                if (data != null) {
                    // read data.followed
                    dataFollowed = data.getFollowed();
                }
            if ((dirtyFlags & 0x8L) != 0) {
                if(dataFollowed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read data.followed ? @string/text_mutual_followed : @string/text_followed
                stateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed = ((dataFollowed) ? (tvFollow.getResources().getString(R.string.text_mutual_followed)) : (tvFollow.getResources().getString(R.string.text_followed)));
        }
        java.lang.String stateFollowstateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowedTvFollowAndroidStringTextFollow = null;
        // The label is follow ? (followed ? text_mutual_followed : text_followed) : text_follow;
        // for example, follow true and followed true gives text_mutual_followed.
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.follow ? (data.followed ? @string/text_mutual_followed : @string/text_followed) : @string/text_follow
                stateFollowstateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowedTvFollowAndroidStringTextFollow = ((dataFollow) ? (stateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed) : (tvFollow.getResources().getString(R.string.text_follow)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, stateFollowstateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowedTvFollowAndroidStringTextFollow);
            // The follow label is updated twice, first its text and then its selected state, which
            // bindSelect takes from the raw follow flag.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindSelect(this.tvFollow, dataFollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignure, dataPersonalSignature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.follow false
        flag 3 (0x8L): data.follow true
        flag 4 (0x10L): data.followed false
        flag 5 (0x20L): data.followed true
    flag mapping end*/
}
