/*
 * Binds the secret_fragment view, a root LinearLayout holding three SwitchButtons, with a SecretVM
 * as its one variable. The constructor maps the views into a four-slot array, hands the switches
 * to the superclass and schedules a rebind through invalidateAll. setData only stores the model
 * and marks no dirty flag. executeBindings takes and clears the flags without writing any value to
 * the switches.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.user.setting.vm.SecretVM;
import com.obvovex.zaozi.widget.SwitchButton;

public class SecretFragmentBindingImpl extends SecretFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers do not follow the order of the constructor's arguments; slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.switch_comment, 1);
        sViewsWithIds.put(R.id.switch_at, 2);
        sViewsWithIds.put(R.id.switch_city, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SecretFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SecretFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes switchAt, 3 becomes switchCity and 1 becomes switchComment, matching the
        // ids put into sViewsWithIds. Reordering either list without the other would put the wrong
        // switch in a field. A local field count of 0 means nothing is observed, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (SwitchButton) bindings[2]
            , (SwitchButton) bindings[3]
            , (SwitchButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones start value with 0x2 keeps hasPendingBindings true until
                // executeBindings zeroes the flags.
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
        // Id 1 is the only accepted variable and must be a SecretVM, or the cast throws
        // ClassCastException; other ids return false and change nothing.
        if (1 == variableId) {
            setData((SecretVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SecretVM Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
