/*
 * Shows a Doctor's picture, name and selected state in a FrameLayout root holding an ImageView, a
 * second FrameLayout and a TextView. The constructor pulls the four views from mapBindings, tags
 * the root and calls invalidateAll for the first pass. setData and invalidateAll set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings copies and clears the flags,
 * reads pics, isSelected and name from the model, and writes them to the image, both selectable
 * views and the text.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDoctorInfoLayoutBindingImpl extends ItemDoctorInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemDoctorInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array, and indexes 0 to 3 fill mboundView0 to mboundView3
        // in the order of the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDoctorInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // All bits are set while the views are wired up; invalidateAll below narrows this to 0x2.
        this.mDirtyFlags = -1;

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        View view = root;
        // Links the root FrameLayout to this object so a later bind on it can find this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, and executeBindings treats it like a model change
                // because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true from any setData or invalidateAll until executeBindings has run and
                // cleared the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id returns false and leaves the model
        // unchanged.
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
            // OR-ing bit 0x1 keeps a pending refresh bit set while marking the model as changed.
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
            // Copying and clearing under the lock means a setData that lands mid-pass sets its bit
            // again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataBooleanIsSelectedJavaLangBooleanFalse = false;
        com.obvovex.zaozi.ui.hospital.model.Doctor data = mData;
        boolean dataBooleanIsSelected = false;
        java.lang.Boolean dataIsSelected = null;
        java.lang.String dataPics = null;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves pics, isSelected and name null, and those values are still
                // applied below.
                if (data != null) {
                    // read data.pics
                    dataPics = data.getPics();
                    // read data.isSelected()
                    dataIsSelected = data.isSelected();
                    // read data.name
                    dataName = data.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isSelected())
                dataBooleanIsSelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(dataIsSelected);
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isSelected()) ? true : false
                dataBooleanIsSelected = (dataBooleanIsSelectedJavaLangBooleanFalse) ? (true) : (false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture string is passed with no Drawable argument.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindImage(this.mboundView1, dataPics, (android.graphics.drawable.Drawable) null);
            // The inner FrameLayout and the name TextView get the same selected state, so they
            // change together.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setSelected(this.mboundView2, dataBooleanIsSelectedJavaLangBooleanFalse);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setSelected(this.mboundView3, dataBooleanIsSelected);
            // The text is written after the selected state on the same TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
