/*
 * Binds the search screen's layout to a HomeSearchVM. The search field shows and edits the VM's
 * keywork text, and the same VM is passed to three included layouts (result, suggest and preview)
 * inside the FrameLayout. setData, invalidateAll and the LiveData callbacks record changes as bits
 * in mDirtyFlags. executeBindings then reads and clears those bits and updates only the views tied
 * to them. Text typed into the field goes back into keywork through
 * etSearchandroidTextAttrChanged, and that LiveData change sets bit 0x2 to refresh the field.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class HomeSearchFragmentBindingImpl extends HomeSearchFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 is the root LinearLayout, 1 the search field, 2 the FrameLayout,
        // 3 to 5 the included bindings, and 6 and 7 the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three layouts are included inside the view in slot 2, and their bindings land in
        // slots 3, 4 and 5 in the order the names are listed.
        sIncludes.setIncludes(2, 
            new String[] {"home_search_result", "home_search_suggest", "home_search_preview"},
            new int[] {3, 4, 5},
            new int[] {com.obvovex.zaozi.R.layout.home_search_result,
                com.obvovex.zaozi.R.layout.home_search_suggest,
                com.obvovex.zaozi.R.layout.home_search_preview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvovex.zaozi.R.id.ll_search, 6);
        sViewsWithIds.put(com.obvovex.zaozi.R.id.tv_cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public HomeSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 8-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which matches ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.obvovex.zaozi.widget.SearchEditText) bindings[1]
            , (com.obvovex.zaozi.databinding.HomeSearchPreviewBinding) bindings[5]
            , (com.obvovex.zaozi.databinding.HomeSearchResultBinding) bindings[3]
            , (com.obvovex.zaozi.databinding.HomeSearchSuggestBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the text, installs the watcher
        // and passes data to the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeResult.invalidateAll();
        includeSuggest.invalidateAll();
        includePreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeResult.hasPendingBindings()) {
            return true;
        }
        if (includeSuggest.hasPendingBindings()) {
            return true;
        }
        if (includePreview.hasPendingBindings()) {
            return true;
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
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeResult.setLifecycleOwner(lifecycleOwner);
        includeSuggest.setLifecycleOwner(lifecycleOwner);
        includePreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePreview((com.obvovex.zaozi.databinding.HomeSearchPreviewBinding) object, fieldId);
            case 1 :
                return onChangeDataKeywork((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludeSuggest((com.obvovex.zaozi.databinding.HomeSearchSuggestBinding) object, fieldId);
            case 3 :
                return onChangeIncludeResult((com.obvovex.zaozi.databinding.HomeSearchResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePreview(com.obvovex.zaozi.databinding.HomeSearchPreviewBinding IncludePreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the keywork LiveData reports a new value, which runs the setText block
     * again.
     */
    private boolean onChangeDataKeywork(androidx.lifecycle.MutableLiveData<java.lang.String> DataKeywork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSuggest(com.obvovex.zaozi.databinding.HomeSearchSuggestBinding IncludeSuggest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeResult(com.obvovex.zaozi.databinding.HomeSearchResultBinding IncludeResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataKeywork = null;
        java.lang.String dataKeworkAndroidTextString = null;

        // 0x32 is 0x20 | 0x10 | 0x2, so keywork is read again after invalidateAll, a new VM or a
        // keywork change. Example: setData sets 0x10, and 0x10 & 0x32 = 0x10, so this block runs.
        if ((dirtyFlags & 0x32L) != 0) {



                    // read data.keywork
                    dataKeywork = ((data != null) ? data.getKeywork() : null);


                    // Points the observer in slot 1 at the current LiveData and drops the one from
                    // a replaced VM. When the VM or its keywork is null, slot 1 is left
                    // unobserved.
                    updateLiveDataRegistration(1, dataKeywork);


                    if (dataKeywork != null) {
                        // read data.keywork.getValue()
                        dataKeworkAndroidTextString = dataKeywork.getValue();
                    }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, dataKeworkAndroidTextString);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is installed only on a full pass (bit 0x20), so setData alone never adds
            // another one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        // 0x30 covers a new VM or a full pass; a change to keywork alone (0x2) skips the handoff.
        if ((dirtyFlags & 0x30L) != 0) {

            this.includePreview.setData(data);
            this.includeResult.setData(data);
            this.includeSuggest.setData(data);
        }
        // Runs the includes' pending bindings after they have received the VM, so the whole screen
        // updates in one pass.
        executeBindingsOn(includeResult);
        executeBindingsOn(includeSuggest);
        executeBindingsOn(includePreview);
    }
        /**
         * Reads the field's current text and writes it into data.keywork; if the VM or its keywork
         * is null, the text is dropped. The LiveData change comes back as bit 0x2, and
         * TextViewBindingAdapter.setText skips text equal to what is already shown, which ends the
         * round trip.
         */
        private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of data.keywork.getValue()
                //         is data.keywork.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.keywork
                androidx.lifecycle.MutableLiveData<java.lang.String> dataKeywork = null;
                // data.keywork != null
                boolean dataKeworkJavaLangObjectNull = false;
                // data
                com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    dataKeywork = data.getKeywork();
                    dataKeworkJavaLangObjectNull = (dataKeywork) != (null);
                    if (dataKeworkJavaLangObjectNull) {




                        dataKeywork.setValue((java.lang.String) ((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePreview
        flag 1 (0x2L): data.keywork
        flag 2 (0x4L): includeSuggest
        flag 3 (0x8L): includeResult
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
