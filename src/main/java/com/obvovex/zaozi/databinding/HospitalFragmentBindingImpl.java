/*
 * Concrete binding for hospital_fragment that turns model state into view state. setData,
 * invalidateAll and LiveData emissions arriving through onFieldChange each set bits in mDirtyFlags
 * and lead to a rebind request. executeBindings later copies and clears those bits under a lock,
 * then recomputes only the sections whose masks they hit. Four selection texts show their LiveData
 * value, or a string resource when that value is an empty string, while tvLocation shows its value
 * directly. Click listeners are reusable objects aimed at the current model, and the included
 * refresh-recycler binding gets the same model and is executed at the end of each pass.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.BR;
import com.obvovex.zaozi.R;

public class HospitalFragmentBindingImpl extends HospitalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots are mapped. The include app_refresh_recycler_layout sits under the root view
        // (slot 0), and its binding lands in slot 7, which the constructor hands to the base class
        // as include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_refresh_recycler_layout"},
            new int[] {7},
            new int[] {R.layout.app_refresh_recycler_layout});
        // No extra id lookup table exists, so mapBindings finds views only through layout tags and
        // the include entry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.obvovex.zaozi.widget.SearchTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mDataProvinceCityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDataTypeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataSearchClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataLevelClickAndroidViewViewOnClickListener;

    public HospitalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 entries: 0 the root LinearLayout, 1 the location
        // TextView, 2 to 6 the clickable views, 7 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HospitalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate each view during mapping, so it no longer carries a
        // binding marker.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.obvovex.zaozi.widget.SearchTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvLocation.setTag(null);
        // Tags the root with this binding, so bind(view) on the same root can return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every section mask in executeBindings (0xfd, 0xc1, 0xc4, 0xc8,
                // 0xc0, 0xd0, 0xe0), so this bit alone forces a full recompute.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the include counts, so callers waiting for a
            // settled view see both.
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
        // Id 1 is the only variable this layout accepts. Any other id changes nothing and returns
        // false, so a caller can tell the variable does not belong here.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.hospital.vm.HospitalListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.hospital.vm.HospitalListVM Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x40 is in every section mask, so a new model makes all sections re-read its
            // LiveData and re-register observers on the new objects.
            mDirtyFlags |= 0x40L;
        }
        // Observers of property id 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its own LiveData, so it needs the same lifecycle owner as
        // this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot used with updateLiveDataRegistration in executeBindings.
        // The matching dirty bit is 1 shifted left by that id; for example, id 4 gives 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCitySelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInclude((com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDataTypeSelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataProvinceSelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataLocationCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataLevelSelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCitySelected(androidx.lifecycle.LiveData<java.lang.String> DataCitySelected, int fieldId) {
        // Only a whole-object change counts. A more specific field id returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding Include, int fieldId) {
        // The include owns id 1 and bit 0x2. That bit is left out of the 0xfd mask in
        // executeBindings, so it causes no recompute in this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTypeSelected(androidx.lifecycle.LiveData<java.lang.String> DataTypeSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProvinceSelected(androidx.lifecycle.LiveData<java.lang.String> DataProvinceSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLocationCity(androidx.lifecycle.MutableLiveData<java.lang.String> DataLocationCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLevelSelected(androidx.lifecycle.LiveData<java.lang.String> DataLevelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCitySelectedValueCityJavaLangObjectNull = null;
        boolean dataCitySelectedValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> dataCitySelected = null;
        com.obvovex.zaozi.ui.hospital.vm.HospitalListVM data = mData;
        java.lang.String dataTypeSelectedValueTypeJavaLangObjectNull = null;
        boolean dataTypeSelectedValueIsEmpty = false;
        java.lang.String dataProvinceSelectedValueProvinceJavaLangObjectNull = null;
        boolean dataProvinceSelectedValueIsEmpty = false;
        com.obvovex.zaozi.ui.hospital.vm.HospitalListVM data7JavaLangObjectNullProvinceCityClickData = null;
        androidx.lifecycle.LiveData<java.lang.String> dataTypeSelected = null;
        com.obvovex.zaozi.ui.hospital.vm.HospitalListVM data10JavaLangObjectNullTypeClickData = null;
        androidx.lifecycle.LiveData<java.lang.String> dataProvinceSelected = null;
        android.view.View.OnClickListener dataSearchClickAndroidViewViewOnClickListenerNull = null;
        com.obvovex.zaozi.ui.hospital.vm.HospitalListVM data9JavaLangObjectNullLevelClickData = null;
        com.obvovex.zaozi.ui.hospital.vm.HospitalListVM data8JavaLangObjectNullSearchClickData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataLocationCity = null;
        android.view.View.OnClickListener dataProvinceCityClickAndroidViewViewOnClickListenerNull = null;
        java.lang.String dataLevelSelectedValueLevelJavaLangObjectNull = null;
        java.lang.String dataLocationCityValueJavaLangObjectNull = null;
        boolean dataLevelSelectedValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> dataLevelSelected = null;
        android.view.View.OnClickListener dataTypeClickAndroidViewViewOnClickListenerNull = null;
        android.view.View.OnClickListener dataLevelClickAndroidViewViewOnClickListenerNull = null;

        // 0xfd is every low bit except the include bit 0x2. If only that bit is set, all model
        // reads are skipped.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc1 joins full invalidation, a new model and the citySelected LiveData. For
            // example, when only citySelected emits, dirtyFlags is 0x1: it passes 0xfd and 0xc1
            // but fails 0xc4, 0xc8, 0xc0, 0xd0 and 0xe0, so only the city text is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.citySelected
                        dataCitySelected = data.getCitySelected();
                    }
                    // Registering under id 0 routes later emissions to onChangeDataCitySelected. A
                    // null LiveData, as with a null model, drops any earlier registration in that
                    // slot.
                    updateLiveDataRegistration(0, dataCitySelected);


                    if (dataCitySelected != null) {
                        // read data.citySelected.value
                        dataCitySelectedValueCityJavaLangObjectNull = dataCitySelected.getValue();
                    }


                    // read data.citySelected.value.isEmpty()
                    if (dataCitySelectedValueCityJavaLangObjectNull != null) {
                        // A null value leaves the flag false, so the view later receives null
                        // rather than the placeholder; only an empty string selects R.string.city.
                        dataCitySelectedValueIsEmpty = dataCitySelectedValueCityJavaLangObjectNull.isEmpty();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(dataCitySelectedValueIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Same pattern for the type selection, observed under id 2 with bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (data != null) {
                        // read data.typeSelected
                        dataTypeSelected = data.getTypeSelected();
                    }
                    updateLiveDataRegistration(2, dataTypeSelected);


                    if (dataTypeSelected != null) {
                        // read data.typeSelected.value
                        dataTypeSelectedValueTypeJavaLangObjectNull = dataTypeSelected.getValue();
                    }


                    // read data.typeSelected.value.isEmpty()
                    if (dataTypeSelectedValueTypeJavaLangObjectNull != null) {
                        dataTypeSelectedValueIsEmpty = dataTypeSelectedValueTypeJavaLangObjectNull.isEmpty();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(dataTypeSelectedValueIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Same pattern for the province selection, observed under id 3 with bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.provinceSelected
                        dataProvinceSelected = data.getProvinceSelected();
                    }
                    updateLiveDataRegistration(3, dataProvinceSelected);


                    if (dataProvinceSelected != null) {
                        // read data.provinceSelected.value
                        dataProvinceSelectedValueProvinceJavaLangObjectNull = dataProvinceSelected.getValue();
                    }


                    // read data.provinceSelected.value.isEmpty()
                    if (dataProvinceSelectedValueProvinceJavaLangObjectNull != null) {
                        dataProvinceSelectedValueIsEmpty = dataProvinceSelectedValueProvinceJavaLangObjectNull.isEmpty();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(dataProvinceSelectedValueIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xc0 covers only full invalidation and a new model, because the listener targets and
            // the include's data depend on the model object, not on any LiveData value.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // All four locals receive the same model, so they are null or non-null
                    // together.
                    if (data != null) {
                        // read data::provinceCityClick
                        data7JavaLangObjectNullProvinceCityClickData = data;
                        // read data::typeClick
                        data10JavaLangObjectNullTypeClickData = data;
                        // read data::levelClick
                        data9JavaLangObjectNullLevelClickData = data;
                        // read data::searchClick
                        data8JavaLangObjectNullSearchClickData = data;
                    }


                // The type listener is set inside this check and the level listener inside the
                // search check. Because the four locals share one null state, both still run
                // exactly when the model is non-null. With a null model every listener local stays
                // null, and the views get null click handlers.
                if (data7JavaLangObjectNullProvinceCityClickData != null) {
                    // read data::provinceCityClick
                    if (mDataProvinceCityClickAndroidViewViewOnClickListener == null) {
                        mDataProvinceCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mDataProvinceCityClickAndroidViewViewOnClickListener.setValue(data7JavaLangObjectNullProvinceCityClickData);
                    dataProvinceCityClickAndroidViewViewOnClickListenerNull = ((android.view.View.OnClickListener) mDataProvinceCityClickAndroidViewViewOnClickListener);
                if (mDataTypeClickAndroidViewViewOnClickListener == null) {
                    mDataTypeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                mDataTypeClickAndroidViewViewOnClickListener.setValue(data10JavaLangObjectNullTypeClickData);
                dataTypeClickAndroidViewViewOnClickListenerNull = ((android.view.View.OnClickListener) mDataTypeClickAndroidViewViewOnClickListener);
                }
                if (data8JavaLangObjectNullSearchClickData != null) {
                    // read data::searchClick
                    if (mDataSearchClickAndroidViewViewOnClickListener == null) {
                        mDataSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    mDataSearchClickAndroidViewViewOnClickListener.setValue(data8JavaLangObjectNullSearchClickData);
                    dataSearchClickAndroidViewViewOnClickListenerNull = ((android.view.View.OnClickListener) mDataSearchClickAndroidViewViewOnClickListener);
                if (mDataLevelClickAndroidViewViewOnClickListener == null) {
                    mDataLevelClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                mDataLevelClickAndroidViewViewOnClickListener.setValue(data9JavaLangObjectNullLevelClickData);
                dataLevelClickAndroidViewViewOnClickListenerNull = ((android.view.View.OnClickListener) mDataLevelClickAndroidViewViewOnClickListener);
            }
            }
            // locationCity gets no empty check: its value, null included, goes straight to
            // tvLocation.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read data.locationCity
                        dataLocationCity = data.getLocationCity();
                    }
                    updateLiveDataRegistration(4, dataLocationCity);


                    if (dataLocationCity != null) {
                        // read data.locationCity.value
                        dataLocationCityValueJavaLangObjectNull = dataLocationCity.getValue();
                    }
            }
            // Same pattern for the level selection, observed under id 5 with bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.levelSelected
                        dataLevelSelected = data.getLevelSelected();
                    }
                    updateLiveDataRegistration(5, dataLevelSelected);


                    if (dataLevelSelected != null) {
                        // read data.levelSelected.value
                        dataLevelSelectedValueLevelJavaLangObjectNull = dataLevelSelected.getValue();
                    }


                    // read data.levelSelected.value.isEmpty()
                    if (dataLevelSelectedValueLevelJavaLangObjectNull != null) {
                        dataLevelSelectedValueIsEmpty = dataLevelSelectedValueLevelJavaLangObjectNull.isEmpty();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(dataLevelSelectedValueIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {
            // Placeholders are resolved only after all values are read, using each target view's
            // resources so the text follows that view's configuration.
            if (dataTypeSelectedValueIsEmpty) {
                dataTypeSelectedValueTypeJavaLangObjectNull = mboundView5.getResources().getString(R.string.type);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (dataProvinceSelectedValueIsEmpty) {
                dataProvinceSelectedValueProvinceJavaLangObjectNull = mboundView3.getResources().getString(R.string.province);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (dataCitySelectedValueIsEmpty) {
                dataCitySelectedValueCityJavaLangObjectNull = mboundView4.getResources().getString(R.string.city);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            if (dataLevelSelectedValueIsEmpty) {
                dataLevelSelectedValueLevelJavaLangObjectNull = mboundView6.getResources().getString(R.string.level);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The included layout receives the same model object as this one, null included.
            this.include.setData(data);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataSearchClickAndroidViewViewOnClickListenerNull);
            // The province and city views share one listener, so tapping either calls
            // provinceCityClick.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView3, dataProvinceCityClickAndroidViewViewOnClickListenerNull);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView4, dataProvinceCityClickAndroidViewViewOnClickListenerNull);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView5, dataTypeClickAndroidViewViewOnClickListenerNull);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView6, dataLevelClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Each text is written only when its own LiveData, the model or full invalidation is
            // dirty, so an unrelated emission leaves it untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataProvinceSelectedValueProvinceJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCitySelectedValueCityJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataTypeSelectedValueTypeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataLevelSelectedValueLevelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Bit 0x10 or a new model rewrites the location text with the raw LiveData value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, dataLocationCityValueJavaLangObjectNull);
        }
        // Runs the include's pending work at the end of this pass, after its model was set above.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model the click is forwarded to; it is replaced on each bind with a non-null
         * model.
         */
        private com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value) {
            this.value = value;
            // Null in gives null out, so the result can serve as an absent listener; the field is
            // overwritten either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null; executeBindings only attaches this listener after
            // setValue with a non-null model.
            value.provinceCityClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to typeClick under the same non-null condition as the other stubs.
            value.typeClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to searchClick; it is attached to the search view only.
            value.searchClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.hospital.vm.HospitalListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to levelClick; it is attached to the level text view only.
            value.levelClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.citySelected
        flag 1 (0x2L): include
        flag 2 (0x4L): data.typeSelected
        flag 3 (0x8L): data.provinceSelected
        flag 4 (0x10L): data.locationCity
        flag 5 (0x20L): data.levelSelected
        flag 6 (0x40L): data
        flag 7 (0x80L): null
        flag 8 (0x100L): data.typeSelected.value.isEmpty() ? @{@string/type} : data.typeSelected.value
        flag 9 (0x200L): data.typeSelected.value.isEmpty() ? @{@string/type} : data.typeSelected.value
        flag 10 (0x400L): data.provinceSelected.value.isEmpty() ? @{@string/province} : data.provinceSelected.value
        flag 11 (0x800L): data.provinceSelected.value.isEmpty() ? @{@string/province} : data.provinceSelected.value
        flag 12 (0x1000L): data.citySelected.value.isEmpty() ? @{@string/city} : data.citySelected.value
        flag 13 (0x2000L): data.citySelected.value.isEmpty() ? @{@string/city} : data.citySelected.value
        flag 14 (0x4000L): data.levelSelected.value.isEmpty() ? @{@string/level} : data.levelSelected.value
        flag 15 (0x8000L): data.levelSelected.value.isEmpty() ? @{@string/level} : data.levelSelected.value
    flag mapping end*/
}
