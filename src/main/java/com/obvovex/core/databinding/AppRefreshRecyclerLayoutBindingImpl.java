/*
 * Binds app_refresh_recycler_layout, which has no expressions. mapBindings fills two slots: the
 * root SwipeRefreshLayout in 0 and the RecyclerView, found by its id through sViewsWithIds, in 1.
 * The constructor passes both up as the public fields. The data variable is stored but never read,
 * so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.obvovex.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.core.R;

/**
 * A SwipeRefreshLayout (the root) around a RecyclerView; the including fragment drives both.
 */
public class AppRefreshRecyclerLayoutBindingImpl extends AppRefreshRecyclerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding tag are located through this table; 1 is the
        // RecyclerView's slot in the bindings array.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppRefreshRecyclerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppRefreshRecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
        // The root's layout tag is cleared first, so that setRootTag can then store this binding
        // on the view and a later lookup of the root finds it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the catch-all flag from the mapping at the end. Any non-zero value keeps
            // hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is BR.data; every other id is reported as unknown by returning false.
        if (1 == variableId) {
            setData((com.obvovex.core.widget.ZMRefreshLoadMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No expression reads data, so the setter only stores it.
     */
    @Override
    public void setData(@Nullable com.obvovex.core.widget.ZMRefreshLoadMoreViewModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
