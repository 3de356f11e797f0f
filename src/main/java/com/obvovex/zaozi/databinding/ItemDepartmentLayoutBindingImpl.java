/*
 * Shows a Department's name and selected state on a single TextView, which is also the layout's
 * root. The constructor takes that view from mapBindings, hands it to the parent as rvDepartment,
 * tags the root and calls invalidateAll for the first pass. setData and invalidateAll set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings copies and clears the flags,
 * then writes the text and the selected state to the same view.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDepartmentLayoutBindingImpl extends ItemDepartmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDepartmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 means the bindings array holds only the root, and that root is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDepartmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.mDirtyFlags = -1;

        // Because the TextView is the root, it gets this cleared tag first and then the root tag
        // from setRootTag.
        this.rvDepartment.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; the 0x3 mask in executeBindings makes it rebind even
                // when no model has been set.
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
        // Only variable id 1 is accepted; other ids return false, and a non-null value of the
        // wrong type fails the cast.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.hospital.model.Department) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.hospital.model.Department Data) {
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
            // Copying and clearing under the lock lets a setData that races the pass set its bit
            // again and be bound next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.hospital.model.Department data = mData;
        java.lang.String dataDeptName = null;
        boolean dataBooleanIsSelectedJavaLangBooleanFalse = false;
        java.lang.Boolean dataIsSelected = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the name stays null and isSelected stays null.
                if (data != null) {
                    // read data.isSelected()
                    dataIsSelected = data.isSelected();
                    // read data.deptName
                    dataDeptName = data.getDeptName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isSelected())
                dataBooleanIsSelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(dataIsSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rvDepartment, dataDeptName);
            // The view's selected state is set from the same model after its text, using the
            // unboxed value.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setSelected(this.rvDepartment, dataBooleanIsSelectedJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
