/*
 * Binds a Doctor's picture into the cover ImageView of a RelativeLayout row and exposes the card,
 * title, flow layout and content views for other code to fill. A static table maps four view ids
 * to binding slots 2 to 5. mapBindings fills six slots, and the constructor hands them to the
 * parent in its parameter order. setData and invalidateAll set bits in mDirtyFlags under the lock
 * and request a rebind. executeBindings copies and clears the flags, then applies only data.pics
 * to the cover image.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class ItemDoctorListLayoutBindingImpl extends ItemDoctorListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 are found by id, while slots 0 and 1, the root and the cover image, are
        // found without this table.
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.flow_layout, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemDoctorListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array: slot 0 is the root, slot 1 the cover image and
        // slots 2 to 5 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDoctorListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order to match the parent's parameters: 2 is the card, 4
        // the flow layout, 1 the cover, 5 the content and 3 the title.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.obvovex.zaozi.widget.FlowLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.obvovex.zaozi.widget.ExpandableTextView) bindings[5]
            , (com.obvovex.zaozi.widget.KeyWordsTextView) bindings[3]
            );
        this.mDirtyFlags = -1;

        // Only the cover and the root have their tags cleared here, since the views found by id
        // are not touched.
        this.imgCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; the 0x3 mask in executeBindings makes it reapply the
                // picture even before any model is set.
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
        // Variable id 1 is the only one accepted; other ids return false, and a non-null value of
        // the wrong type fails the cast.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.hospital.model.Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.hospital.model.Doctor Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing bit 0x1 keeps any pending refresh bit while marking the model as changed.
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
            // Copying and clearing under the lock means a setData during the pass sets its bit
            // again and is bound next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.hospital.model.Doctor data = mData;
        java.lang.String dataPics = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the picture string null, and that null is still passed to
                // the image adapter.
                if (data != null) {
                    // read data.pics
                    dataPics = data.getPics();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover image is the only view this pass writes, and the picture string goes with
            // no Drawable argument.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindImage(this.imgCover, dataPics, (android.graphics.drawable.Drawable) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
