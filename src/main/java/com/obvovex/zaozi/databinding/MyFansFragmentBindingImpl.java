/*
 * Keeps the fans screen in step with a MyFansVM. setData sets a dirty bit and requests a rebind,
 * and executeBindings then wires a search view's click to the view model's onSearchClick. The
 * included refresh-and-list binding is created through the include table, gets invalidation and
 * the lifecycle owner from here, and has its own pending work run at the end of each pass. All
 * flag reads and writes happen under synchronized(this).
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class MyFansFragmentBindingImpl extends MyFansFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the include sits at slot 2 among the root's includes and slot 1 is the
        // tagged search view; no view is looked up by id, so the id table stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_refresh_recycler_layout"},
            new int[] {2},
            new int[] {R.layout.app_refresh_recycler_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.obvovex.zaozi.widget.SearchTextView mboundView1;
    // listeners
    private OnClickListenerImpl mDataOnSearchClickAndroidViewViewOnClickListener;

    public MyFansFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyFansFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for changes coming from the include.
        super(bindingComponent, root, 1
            , (com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obvovex.zaozi.widget.SearchTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it passes the 0x6 mask, so the click listener is
                // rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work counts too, because executeBindings always runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.user.fans.vm.MyFansVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.user.fans.vm.MyFansVM Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 marks the view model as changed; with 0x6 as the mask, a setData call rebinds
            // the listener, while an include-only change (0x1) does not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData used inside the included layout is observed with the same
        // owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding Include, int fieldId) {
        // Field id 0 means the whole include changed; it sets 0x1, which leads only to
        // executeBindingsOn(include).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl dataOnSearchClickAndroidViewViewOnClickListener = null;
        com.obvovex.zaozi.ui.user.fans.vm.MyFansVM data = mData;

        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data::onSearchClick
                    dataOnSearchClickAndroidViewViewOnClickListener = (((mDataOnSearchClickAndroidViewViewOnClickListener == null) ? (mDataOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnSearchClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        // Uses the same 0x6 mask as the block above, so the listener is applied exactly when it
        // was recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView1, dataOnSearchClickAndroidViewViewOnClickListener);
        }
        // Always runs the include's pending bindings after this layout's own.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.fans.vm.MyFansVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.user.fans.vm.MyFansVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onSearchClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
