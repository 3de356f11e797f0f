/*
 * Binding for the result layout, where no expression reads the VM. setData only stores it,
 * onFieldChange ignores every change, and executeBindings only clears the dirty flags. The rest of
 * the work happens at construction: the root tag is cleared and a pass is scheduled through
 * invalidateAll.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeSearchResultBindingImpl extends HomeSearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root resultPage, 1 navigation_tab and 2 view_pager.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvovex.zaozi.R.id.navigation_tab, 1);
        sViewsWithIds.put(com.obvovex.zaozi.R.id.view_pager, 2);
    }

    public HomeSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which fits with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.obvovex.zaozi.widget.navigationtab.NavigationTab) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.resultPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x2, so hasPendingBindings stays true until the next
                // executeBindings clears it.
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
                setData((com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM Data) {
        // Sets no flag and requests no rebind, because no view in this layout reads data.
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
            // Taking and zeroing the flags is the whole pass, and it makes hasPendingBindings
            // false again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
