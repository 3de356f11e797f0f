/*
 * Binds one StaggeredData item onto the 4:3 card layout: cover image, circular avatar, like icon,
 * title, like text and name. Construction maps ten views into an array, passes them to
 * StaggeredContent43ItemBinding, clears their tags and calls invalidateAll so that the first pass
 * writes everything. setData raises bit 0x1 and invalidateAll sets bit 0x2 of mDirtyFlags. Each
 * executeBindings pass takes and clears those bits under a lock, reads all fields of the item once
 * and applies them through binding adapters.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class StaggeredContent43ItemBindingImpl extends StaggeredContent43ItemBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7, 8 and 9 hold the left and right guidelines and the like container, which are looked
     * up by id but receive no values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_gl, 7);
        sViewsWithIds.put(R.id.right_gl, 8);
        sViewsWithIds.put(R.id.act_like, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public StaggeredContent43ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the CardView root, 1 to 6 are the bound views, and 7 to 9 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StaggeredContent43ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters: actLike, image, ivAvatar, ivLike, leftGl,
        // rightGl, title, tvLike, tvName.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The bound views keep no tag once they are stored in fields.
        this.image.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvLike.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a full first bind by replacing the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since any set bit within 0x3 already causes a full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, data, is known here, and other ids return false.
        if (1 == variableId) {
            // A non-StaggeredData object makes the cast throw, while null clears the item.
            setData((com.obvovex.zaozi.ui.cmty.staggered.StaggeredData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.staggered.StaggeredData Data) {
        this.mData = Data;
        // The flag update is locked because executeBindings reads and clears the same field under
        // this lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With a local field count of 0 nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together means a setData during this pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNrLikeText = null;
        boolean dataNrIsLike = false;
        java.lang.String dataNrHDAvatar = null;
        java.lang.String dataFlowCover = null;
        java.lang.String dataFlowTitle = null;
        java.lang.String dataNrHDName = null;
        // Single read of mData, so all six values come from the same item.
        com.obvovex.zaozi.ui.cmty.staggered.StaggeredData data = mData;
        android.graphics.drawable.Drawable ivLikeAndroidDrawableIcScSelect = null;

        // Either bit passes the 0x3 mask. Example: flags 0x2 after invalidateAll give 0x2 & 0x3 =
        // 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves null strings and nrIsLike false, so the views get empty
                // values and the unliked heart.
                if (data != null) {
                    // read data.nrLikeText
                    dataNrLikeText = data.getNrLikeText();
                    // read data.nrHDAvatar
                    dataNrHDAvatar = data.getNrHDAvatar();
                    // read data.flowTitle
                    dataFlowTitle = data.getFlowTitle();
                    // read data.nrIsLike
                    dataNrIsLike = data.getNrIsLike();
                    // read data.nrHDName
                    dataNrHDName = data.getNrHDName();
                    // read data.flowCover
                    dataFlowCover = data.getFlowCover();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(dataNrIsLike) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read data.nrIsLike ? @drawable/ic_sq_heart_focus : @drawable/ic_sq_heart
                ivLikeAndroidDrawableIcScSelect = dataNrIsLike ? getDrawableFromResource(this.ivLike, R.drawable.ic_sq_heart_focus) : getDrawableFromResource(this.ivLike, R.drawable.ic_sq_heart);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is 1 here, and the 3:4 item binding passes 2.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindStaggeredImage(this.image, dataFlowCover, 1);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, dataNrHDAvatar);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, ivLikeAndroidDrawableIcScSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataFlowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, dataNrLikeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNrHDName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
