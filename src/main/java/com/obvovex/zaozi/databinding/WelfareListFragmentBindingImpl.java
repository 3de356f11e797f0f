/*
 * Binds the welfare list layout to a WelfareViewModel: two text views show the selected province
 * and city, or a fallback string resource when a selection is empty, and both call the view
 * model's provinceCityClick on click. The setter and LiveData observers only set bits in
 * mDirtyFlags; executeBindings snapshots them, reads again only the affected LiveData, and writes
 * texts and listeners. The included refresh recycler binding receives the same view model and
 * lifecycle owner, and its pending bindings run at the end of each pass.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.welfare.vm.WelfareViewModel;

public class WelfareListFragmentBindingImpl extends WelfareListFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view, index 0, includes the refresh recycler layout, whose binding sits at
        // index 3 of the five-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_refresh_recycler_layout"},
            new int[] {3},
            new int[] {R.layout.app_refresh_recycler_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The option row has an id but no expression, so it only takes slot 4.
        sViewsWithIds.put(R.id.ll_option, 4);
    }
    /**
     * A single click listener created on first need and reused across rebinds.
     */
    private OnClickListenerImpl mDataProvinceCityClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public WelfareListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WelfareListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: citySelected (0), the include (1) and provinceSelected (2),
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Full invalidation so the first pass fills both texts and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x1d, 0x19, 0x1c, 0x18),
                // forcing every branch to run.
                mDirtyFlags = 0x10L;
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false.
        if (1 == variableId) {
            setData((WelfareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable WelfareViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 reads both LiveData again, rebuilds the listener and passes the view model
            // to the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included layout follows the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration calls: 0 is citySelected, 2 is
        // provinceSelected, 1 is the include; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCitySelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInclude((com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDataProvinceSelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCitySelected(androidx.lifecycle.LiveData<java.lang.String> DataCitySelected, int fieldId) {
        // A city value change sets only 0x1, so the next pass reruns the city branch (mask 0x19)
        // and leaves the province text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProvinceSelected(androidx.lifecycle.LiveData<java.lang.String> DataProvinceSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes during the pass schedule a new one
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataCitySelectedMutableValueLengthEquals0 = false;
        androidx.lifecycle.LiveData<java.lang.String> dataProvinceSelected = null;
        boolean dataProvinceSelectedMutableValueLengthEquals0 = false;
        androidx.lifecycle.LiveData<java.lang.String> dataCitySelected = null;
        java.lang.String ResourcesGetStringProvinceDataProvinceSelectedMutableValueLengthEquals0MboundView1AndroidStringProvinceDataProvinceSelectedValue = null;
        java.lang.String dataProvinceSelectedValue = null;
        java.lang.String ResourcesGetStringCityDataCitySelectedMutableValueLengthEquals0MboundView2AndroidStringCityDataCitySelectedValue = null;
        java.lang.String dataCitySelectedValue = null;
        OnClickListenerImpl dataProvinceCityClickAndroidViewViewOnClickListener = null;
        WelfareViewModel Data = mData;

        // Mask 0x1d joins every input that needs the view model: city (0x1), province (0x4), view
        // model (0x8) and invalidation (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    if (Data != null) {
                        // read Data.citySelected
                        dataCitySelected = Data.getCitySelected();
                    }
                // Registers citySelected under field id 0 so its value changes reach
                // onChangeDataCitySelected.
                updateLiveDataRegistration(0, dataCitySelected);


                if (dataCitySelected != null) {
                    // read Data.citySelected.getValue()
                    dataCitySelectedValue = dataCitySelected.getValue();
                }


                // A null value leaves the empty flag false, so the text becomes null rather than
                // the fallback; only an empty string selects the city resource.
                if (dataCitySelectedValue != null) {
                    // read Data.citySelected.getValue().length()
                    dataCitySelectedMutableValueLengthEquals0 = dataCitySelectedValue.length() == 0;
                }
                // Records the chosen branch in the local snapshot only: 0x100 for empty, 0x80 for
                // not empty.
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataCitySelectedMutableValueLengthEquals0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (Data != null) {
                        // read Data.provinceSelected
                        dataProvinceSelected = Data.getProvinceSelected();
                    }
                // Registers provinceSelected under field id 2 so its value changes reach
                // onChangeDataProvinceSelected.
                updateLiveDataRegistration(2, dataProvinceSelected);


                if (dataProvinceSelected != null) {
                    // read Data.provinceSelected.getValue()
                    dataProvinceSelectedValue = dataProvinceSelected.getValue();
                }


                if (dataProvinceSelectedValue != null) {
                    // read Data.provinceSelected.getValue().length()
                    dataProvinceSelectedMutableValueLengthEquals0 = dataProvinceSelectedValue.length() == 0;
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(dataProvinceSelectedMutableValueLengthEquals0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // Mask 0x18 rebuilds the listener only for a new view model or full invalidation, not
            // when a selection value changes.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (Data != null) {
                        // read (Data::provinceCityClick)
                        dataProvinceCityClickAndroidViewViewOnClickListener = (((mDataProvinceCityClickAndroidViewViewOnClickListener == null) ? (mDataProvinceCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataProvinceCityClickAndroidViewViewOnClickListener).setValue(Data));
                    }
            }
        }
        // Example: a province value of "" shows the province string from mboundView1's resources,
        // a value "A" shows "A", and a null value shows null.
        if ((dirtyFlags & 0x1cL) != 0) {

                    // read Data.provinceSelected.getValue().length() == 0 ? @string/province : Data.provinceSelected.getValue()
                    ResourcesGetStringProvinceDataProvinceSelectedMutableValueLengthEquals0MboundView1AndroidStringProvinceDataProvinceSelectedValue = dataProvinceSelectedMutableValueLengthEquals0 ? (mboundView1.getResources().getString(R.string.province)) : (dataProvinceSelectedValue);
        }
        // Same rule for the city text, using mboundView2's resources and the city string.
        if ((dirtyFlags & 0x19L) != 0) {

                    // read Data.citySelected.getValue().length() == 0 ? @string/city : Data.citySelected.getValue()
                    ResourcesGetStringCityDataCitySelectedMutableValueLengthEquals0MboundView2AndroidStringCityDataCitySelectedValue = dataCitySelectedMutableValueLengthEquals0 ? (mboundView2.getResources().getString(R.string.city)) : (dataCitySelectedValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The include gets the same view model, and both text views share one listener, so
                // either calls provinceCityClick with the clicked view.
                this.include.setData(Data);
                com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView1, dataProvinceCityClickAndroidViewViewOnClickListener);
                com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataProvinceCityClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Province text goes to the first text view, city text to the second below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ResourcesGetStringProvinceDataProvinceSelectedMutableValueLengthEquals0MboundView1AndroidStringProvinceDataProvinceSelectedValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ResourcesGetStringCityDataCitySelectedMutableValueLengthEquals0MboundView2AndroidStringCityDataCitySelectedValue);
        }
        // Runs the include's pending bindings last, after its view model was set in this pass.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that receives clicks, replaced whenever a rebind handles a new view model.
         */
        private WelfareViewModel value;
        public OnClickListenerImpl setValue(WelfareViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's handler.
            this.value.provinceCityClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): Data.citySelected
        flag 1 (0x2L): include
        flag 2 (0x4L): Data.provinceSelected
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): Data.provinceSelected.getValue() not empty
        flag 6 (0x40L): Data.provinceSelected.getValue() empty
        flag 7 (0x80L): Data.citySelected.getValue() not empty
        flag 8 (0x100L): Data.citySelected.getValue() empty
    flag mapping end*/
}
