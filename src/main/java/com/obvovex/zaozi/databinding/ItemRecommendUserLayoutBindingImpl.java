/*
 * Fills a recommended-user item with an avatar from icon, the name text, and a follow label whose
 * text and selected state come from follow and followed. The avatar and name views are private
 * fields, and only the follow label reaches the parent type. setData sets dirty bit 0x1 and
 * invalidateAll sets 0x2, each followed by a rebind request. executeBindings reads and clears the
 * mask, sets branch bits 0x8 or 0x4 for follow, reads followed only on the 0x8 branch, and
 * resolves the label to one of three string resources.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class ItemRecommendUserLayoutBindingImpl extends ItemRecommendUserLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views are found through their tags, so no id table is built.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemRecommendUserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root at 0, the avatar at 1, the name at 2 and the follow
        // label at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendUserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 goes to the parent. Slots 0 to 2 are kept in the private fields below and
        // are unreachable from the parent type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the mask to 0x2 forces every view through the 0x3 test on the next pass.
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
            // Id 1 is data, and other ids return false. A value of the wrong type throws
            // ClassCastException.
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
        // No model field is observed, so an in-place change to follow or followed shows only after
        // setData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under one lock keeps a concurrent setData from being
            // dropped, because its bit is set after the clear.
            mDirtyFlags = 0;
        }
        java.lang.String stateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed = null;
        java.lang.String dataName = null;
        com.obvovex.zaozi.model.OtherUserAModel data = mData;
        boolean dataFollow = false;
        java.lang.String dataIcon = null;
        boolean dataFollowed = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves follow false and name and icon null, so the label falls to
                // text_follow and is not selected.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.follow
                    dataFollow = data.getFollow();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // The follow result chooses the live branch, 0x8 for true and 0x4 for false; only
                // 0x8 lets followed be read below.
                if(dataFollow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: with follow true and followed true, bit 0x8 is set, followed is read as true,
        // bit 0x20 is set and the inner label is text_mutual_followed. With follow false, this
        // block is skipped.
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
        // for example, follow false gives text_follow regardless of followed.
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.follow ? (data.followed ? @string/text_mutual_followed : @string/text_followed) : @string/text_follow
                stateFollowstateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowedTvFollowAndroidStringTextFollow = ((dataFollow) ? (stateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed) : (tvFollow.getResources().getString(R.string.text_follow)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Bit 0x1 or 0x2 alone rewrites all four properties together: the avatar, the name,
            // the follow text and the follow selection.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.mboundView1, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, stateFollowstateFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowedTvFollowAndroidStringTextFollow);
            // The selected state uses the raw follow flag, so a user who is followed but not
            // followed back is still shown as selected.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindSelect(this.tvFollow, dataFollow);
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
