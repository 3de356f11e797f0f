/*
 * Drives the preview layout from a HomeSearchVM. It observes the VM's isSearchActive LiveData and
 * passes its Boolean value to bindVisibleOrGone for the View in slot 1. setData and the LiveData
 * callback set bits in mDirtyFlags. executeBindings takes and clears those bits and runs the
 * visibility binding again when any of the three is set.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeSearchPreviewBindingImpl extends HomeSearchPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three slots: 0 is the root previewPage, 1 the bound View, and 2 rv_preview, found here
        // by id.
        sViewsWithIds.put(com.obvovex.zaozi.R.id.rv_preview, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public HomeSearchPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeSearchPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the isSearchActive LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.previewPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x4 is set; the 0x7 mask in executeBindings
                // includes it, which forces the visibility update.
                mDirtyFlags = 0x4L;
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
            // Id 1 matches the property notified in setData; other ids return false.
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
        // Sets 0x2 so executeBindings fetches isSearchActive from the new VM and registers the
        // observer again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsSearchActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the observed LiveData changes, and sets 0x1 so the next pass reads the new value.
     */
    private boolean onChangeDataIsSearchActive(androidx.lifecycle.LiveData<java.lang.Boolean> DataIsSearchActive, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSearchActive = false;
        com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM data = mData;
        androidx.lifecycle.LiveData<java.lang.Boolean> dataIsSearchActive1 = null;
        java.lang.Boolean dataIsSearchActiveGetValueJavaLangBooleanNull = null;

        // 0x7 is 0x4 | 0x2 | 0x1, so a full pass, a new VM or a new Boolean value each run this
        // block.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read data.isSearchActive()
                    dataIsSearchActive1 = ((data != null) ? data.isSearchActive() : null);


                    // Observes the current LiveData in slot 0; with a null VM the slot is cleared.
                    updateLiveDataRegistration(0, dataIsSearchActive1);


                    if (dataIsSearchActive1 != null) {
                        // read data.isSearchActive().getValue()
                        dataIsSearchActiveGetValueJavaLangBooleanNull = dataIsSearchActive1.getValue();
                    }


                    // safeUnbox turns null into false. With no VM, no LiveData or no value yet,
                    // bindVisibleOrGone receives false.
                    dataIsSearchActive = androidx.databinding.ViewDataBinding.safeUnbox(dataIsSearchActiveGetValueJavaLangBooleanNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView1, dataIsSearchActive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isSearchActive()
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
