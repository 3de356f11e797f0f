/*
 * Fills one circle member row from a CircleMemberRelationAModel: avatar, name, signature, and a
 * follow button whose text and selected state depend on the model's follow and followed flags. The
 * model is a plain variable, not an observed one, so only setData or invalidateAll schedule a
 * rebind. Later changes inside the same model object are not shown until setData is called again.
 * executeBindings takes the pending bits, derives the follow text through two extra branch bits,
 * and writes all five bindings together.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class CircleMemberItemBindingImpl extends CircleMemberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CircleMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: the root at index 0, avatar 1, name 2, tvSignure 3 and tvFollow 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CircleMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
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
        // Variable id 1 is the only one handled; any other id returns false.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.model.CircleMemberRelationAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.model.CircleMemberRelationAModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 falls inside the 0x3 mask, so the next pass re-reads every field of the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every call returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pending bits are taken and cleared under the lock before mData is read.
            mDirtyFlags = 0;
        }
        boolean followFollow = false;
        com.obvovex.zaozi.model.CircleMemberRelationAModel data = mData;
        java.lang.String personalSignature = null;
        java.lang.String followFollowTvFollowAndroidStringTextFollow = null;
        java.lang.String dataName = null;
        java.lang.String followFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed = null;
        boolean followedFollow = false;
        java.lang.String dataIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every value keeps its default: follow is false and the strings are
            // null.
            if (data != null) {
                // read data.follow
                followFollow = data.getFollow();
                // read data.personalSignature
                personalSignature = data.getPersonalSignature();
                // read data.name
                dataName = data.getName();
                // read data.icon
                dataIcon = data.getIcon();
            }
            // Bits 0x4 and 0x8 record which branch follow took. They live only in this local copy
            // and are never stored in mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (followFollow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The followed flag is read only when follow is true, because its text is used only in
        // that branch.
        if ((dirtyFlags & 0x8L) != 0) {



                if (data != null) {
                    // read data.followed
                    followedFollow = data.getFollowed();
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    if (followedFollow) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read data.followed ? @string/text_mutual_followed : @string/text_followed
                followFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed = ((followedFollow) ? (tvFollow.getResources().getString(R.string.text_mutual_followed)) : (tvFollow.getResources().getString(R.string.text_followed)));
        }
        // Example: follow true and followed false set 0x8 and then 0x10, so the button reads
        // text_followed. Follow and followed both true give text_mutual_followed. Follow false
        // gives text_follow whatever followed holds.
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.follow ? (followed text) : @string/text_follow
                followFollowTvFollowAndroidStringTextFollow = ((followFollow) ? (followFollowedTvFollowAndroidStringTextMutualFollowedTvFollowAndroidStringTextFollowed) : (tvFollow.getResources().getString(R.string.text_follow)));
        }
        // Every view is refreshed together whenever the model is replaced or the binding is
        // invalidated; bindSelect receives the raw follow flag.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, followFollowTvFollowAndroidStringTextFollow);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindSelect(this.tvFollow, followFollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignure, personalSignature);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): data.follow is false
        flag 3 (0x8L): data.follow is true
        flag 4 (0x10L): data.followed is false
        flag 5 (0x20L): data.followed is true
    flag mapping end*/
}
