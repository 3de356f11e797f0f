/*
 * Binds one StaggeredData item onto a card layout: a cover image, a circular avatar, a like icon
 * and three text views. The public constructor collects the layout's ten views into an array,
 * hands them to the superclass, clears their tags and calls invalidateAll so that the first pass
 * writes every view. setData stores the item, raises bit 0x1 of mDirtyFlags and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the
 * object's lock, reads every field of the item and pushes the values through binding adapters
 * whenever either bit was set.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class StaggeredContent34ItemBindingImpl extends StaggeredContent34ItemBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id only and never written in executeBindings: the two guidelines and the like
     * container, stored at slots 7, 8 and 9 of the bindings array.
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

    public StaggeredContent34ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the CardView root, 1 to 6 are the views that executeBindings
        // writes, and 7 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StaggeredContent34ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange handling no field.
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
        // Clears the tags of the bound views now that they are held in fields.
        this.image.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvLike.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Queues a first full bind and replaces the all-ones starting value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Overwriting a pending 0x1 bit loses nothing,
                // because executeBindings treats both bits alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setData or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the data variable. Any other id is refused with false.
        if (1 == variableId) {
            // The cast throws ClassCastException for an object that is not a StaggeredData. Null
            // is accepted.
            setData((com.obvovex.zaozi.ui.cmty.staggered.StaggeredData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.staggered.StaggeredData Data) {
        // The item is stored before the flag is raised, so the pass that the flag triggers sees
        // the new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property 1, the data variable, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step. A setData arriving during the pass raises
        // a fresh bit and causes another pass instead of being lost.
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
        // mData is read once, so the whole pass uses one item even if setData runs meanwhile.
        com.obvovex.zaozi.ui.cmty.staggered.StaggeredData data = mData;
        android.graphics.drawable.Drawable ivLikeAndroidDrawableIcScSelect = null;

        // Mask 0x3 covers the data bit 0x1 and the invalidate bit 0x2. Example: after only
        // setData, the flags are 0x1, and 0x1 & 0x3 = 1, so every view is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults: null texts and image URLs, and
                // nrIsLike false, which selects ic_sq_heart below.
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

            // Passes 2 as the third argument of bindStaggeredImage, where the 4:3 item binding
            // passes 1.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindStaggeredImage(this.image, dataFlowCover, 2);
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
