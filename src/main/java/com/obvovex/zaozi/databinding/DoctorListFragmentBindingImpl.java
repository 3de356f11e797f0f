/*
 * Binds a doctor list screen to a DoctorListVM: a search view, four filter labels (province, city,
 * type, level), a location label and an included refresh/recycler layout. Setting the view model,
 * or a change in any observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under a lock and re-reads only the LiveData
 * whose bits are set. It writes label text and click listeners, then runs the included binding.
 * Each LiveData is observed under a local field id (0, 2–5, with 1 for the include), and
 * onFieldChange maps that id back to its dirty bit.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class DoctorListFragmentBindingImpl extends DoctorListFragmentBinding {

    /**
     * The root view (index 0) includes app_refresh_recycler_layout, and that layout's binding goes
     * to slot 7 of the 8-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_refresh_recycler_layout"},
            new int[] {7},
            new int[] {com.obvovex.zaozi.R.layout.app_refresh_recycler_layout});
        sViewsWithIds = null;
    }
    /**
     * The views at bindings slots 0 and 2–6 are kept here. Slot 2 is the search view, and slots
     * 3–6 are the province, city, type and level labels that executeBindings writes.
     */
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
    /**
     * These listener stubs are kept across rebinds and pointed at the current view model again, so
     * a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl mDataProvinceCityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDataTypeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataSearchClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataLevelClickAndroidViewViewOnClickListener;

    public DoctorListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 8 slots: views at 0–6 and the included binding
        // at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DoctorListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields this binding observes (ids 0–5). bindings[7] becomes
        // the include field and bindings[1] becomes tvLocation.
        super(bindingComponent, root, 6
            , (com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find each view while mapping are cleared once the view has been
        // captured.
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
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        // The first full invalidation schedules the initial bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every mask that executeBindings tests (0xc0, 0xd0, 0xe0,
                // 0xc1, 0xc4, 0xc8). Setting it alone therefore re-runs every block, so assignment
                // is enough and no OR is needed.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so that it rebinds in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when this binding has dirty bits or when the included binding
            // still has work.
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
        // Id 1 is the only variable accepted. Any other id leaves the state untouched and returns
        // false.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.hospital.vm.DoctorListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.hospital.vm.DoctorListVM Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x40 also appears in every executeBindings mask, so a new view model refreshes
            // all labels, listeners and LiveData registrations.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding's data property are told that it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its LiveData observation follows the same
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId comes from a registration and maps to one dirty bit: 0→0x1 city, 1→0x2
        // include, 2→0x4 type, 3→0x8 province, 4→0x10 locationCity, 5→0x20 level. A true return
        // reports that a rebind is needed. Unknown ids return false.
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
    /**
     * A LiveData reports a change as fieldId 0, and that is the only fieldId that sets a bit. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeDataCitySelected(androidx.lifecycle.LiveData<java.lang.String> DataCitySelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * No executeBindings mask tests bit 0x2. A change in the include therefore only leads to the
     * executeBindingsOn(include) call at the end.
     */
    private boolean onChangeInclude(com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataTypeSelected(androidx.lifecycle.LiveData<java.lang.String> DataTypeSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataProvinceSelected(androidx.lifecycle.LiveData<java.lang.String> DataProvinceSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataLocationCity(androidx.lifecycle.MutableLiveData<java.lang.String> DataLocationCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataLevelSelected(androidx.lifecycle.LiveData<java.lang.String> DataLevelSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during binding
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean typeSelectedEmpty = false;
        java.lang.String typeSelected = null;
        java.lang.String dataLocationCityGetValue = null;
        com.obvovex.zaozi.ui.hospital.vm.DoctorListVM data = mData;
        boolean dataCitySelectedEmpty = false;
        java.lang.String provinceSelected = null;
        boolean levelSelectedEmpty = false;
        java.lang.String provinceSelectedEmptyAMbView3ResourcesGetStringRProvinceProvinceSelected = null;
        OnClickListenerImpl dataProvinceCityClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dataTypeClickAndroidViewViewOnClickListener = null;
        java.lang.String cityEmptyAMbView4ResourcesGetStringRCityCitySelected = null;
        androidx.lifecycle.LiveData<java.lang.String> dataProvinceSelected = null;
        boolean provinceSelectedEmpty = false;
        java.lang.String dataLevelSelectedGetValue = null;
        java.lang.String levelEmptyAMbView6ResourcesGetStringRLevelLevelSelected = null;
        OnClickListenerImpl2 dataSearchClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 dataLevelClickAndroidViewViewOnClickListener = null;
        java.lang.String typeEmptyAMbView5ResourcesGetStringRTypeTypeSelected = null;
        androidx.lifecycle.LiveData<java.lang.String> dataCitySelected = null;
        androidx.lifecycle.LiveData<java.lang.String> dataLevelSelected = null;
        java.lang.String dataCitySelectedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataLocationCity = null;
        androidx.lifecycle.LiveData<java.lang.String> dataTypeSelected = null;

        // Mask 0xc0 means the data was set or everything was invalidated. When data is null, every
        // listener local stays null, so each view gets a null listener below.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (data != null) {
                    // reuse the cached listener stubs, pointing them at the current view model
                    if (mDataProvinceCityClickAndroidViewViewOnClickListener == null) {
                        mDataProvinceCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the stub itself here because data is known to be non-null.
                    dataProvinceCityClickAndroidViewViewOnClickListener = mDataProvinceCityClickAndroidViewViewOnClickListener.setValue(data);
                    if (mDataTypeClickAndroidViewViewOnClickListener == null) {
                        mDataTypeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    dataTypeClickAndroidViewViewOnClickListener = mDataTypeClickAndroidViewViewOnClickListener.setValue(data);
                    if (mDataSearchClickAndroidViewViewOnClickListener == null) {
                        mDataSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    dataSearchClickAndroidViewViewOnClickListener = mDataSearchClickAndroidViewViewOnClickListener.setValue(data);
                    if (mDataLevelClickAndroidViewViewOnClickListener == null) {
                        mDataLevelClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    dataLevelClickAndroidViewViewOnClickListener = mDataLevelClickAndroidViewViewOnClickListener.setValue(data);
                }
        }
        // Mask 0xd0 is the locationCity bit plus bits 6 and 7. For example, a locationCity update
        // leaves dirtyFlags at 0x10: this block runs, every other mask misses, and only tvLocation
        // is rewritten.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (data != null) {
                    // read data.locationCity
                    dataLocationCity = data.getLocationCity();
                }
                // Observation under id 4 is pointed at the current LiveData. When data is null,
                // the null argument drops the earlier observation.
                updateLiveDataRegistration(4, dataLocationCity);


                if (dataLocationCity != null) {
                    // read data.locationCity.getValue()
                    dataLocationCityGetValue = dataLocationCity.getValue();
                }
        }
        // Mask 0xe0 is the level bit 0x20 plus the data and invalidate bits.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (data != null) {
                    // read data.levelSelected
                    dataLevelSelected = data.getLevelSelected();
                }
                updateLiveDataRegistration(5, dataLevelSelected);


                if (dataLevelSelected != null) {
                    // read data.levelSelected.getValue()
                    dataLevelSelectedGetValue = dataLevelSelected.getValue();
                }


                // isEmpty is only checked on a non-null value. A null value leaves the flag false,
                // so the label gets null text, while an empty string "" makes the label show the
                // R.string.level placeholder.
                if (dataLevelSelectedGetValue != null) {
                    // read data.levelSelected.getValue().isEmpty()
                    levelSelectedEmpty = dataLevelSelectedGetValue.isEmpty();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(levelSelectedEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read data.levelSelected.getValue().isEmpty() ? @string/level : data.levelSelected.getValue()
                levelEmptyAMbView6ResourcesGetStringRLevelLevelSelected = ((levelSelectedEmpty) ? (mboundView6.getResources().getString(R.string.level)) : (dataLevelSelectedGetValue));
        }
        // Mask 0xc1 covers the citySelected bit 0x1. It follows the same read, register and
        // placeholder steps as the level block.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (data != null) {
                    // read data.citySelected
                    dataCitySelected = data.getCitySelected();
                }
                // Id 0 here matches case 0 in onFieldChange.
                updateLiveDataRegistration(0, dataCitySelected);


                if (dataCitySelected != null) {
                    // read data.citySelected.getValue()
                    dataCitySelectedGetValue = dataCitySelected.getValue();
                }


                if (dataCitySelectedGetValue != null) {
                    // read data.citySelected.getValue().isEmpty()
                    dataCitySelectedEmpty = dataCitySelectedGetValue.isEmpty();
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(dataCitySelectedEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read data.citySelected.getValue().isEmpty() ? @string/city : data.citySelected.getValue()
                cityEmptyAMbView4ResourcesGetStringRCityCitySelected = ((dataCitySelectedEmpty) ? (mboundView4.getResources().getString(R.string.city)) : (dataCitySelectedGetValue));
        }
        // Mask 0xc4 covers the typeSelected bit 0x4, and id 2 below matches case 2 in
        // onFieldChange.
        if ((dirtyFlags & 0xc4L) != 0) {




                if (data != null) {
                    // read data.typeSelected
                    dataTypeSelected = data.getTypeSelected();
                }
                updateLiveDataRegistration(2, dataTypeSelected);


                if (dataTypeSelected != null) {
                    // read data.typeSelected.getValue()
                    typeSelected = dataTypeSelected.getValue();
                }


                if (typeSelected != null) {
                    // read data.typeSelected.getValue().isEmpty()
                    typeSelectedEmpty = typeSelected.isEmpty();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(typeSelectedEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read data.typeSelected.getValue().isEmpty() ? @string/type : data.typeSelected.getValue()
                typeEmptyAMbView5ResourcesGetStringRTypeTypeSelected = ((typeSelectedEmpty) ? (mboundView5.getResources().getString(R.string.type)) : (typeSelected));
        }
        // Mask 0xc8 covers the provinceSelected bit 0x8, and id 3 below matches case 3 in
        // onFieldChange.
        if ((dirtyFlags & 0xc8L) != 0) {




                if (data != null) {
                    // read data.provinceSelected
                    dataProvinceSelected = data.getProvinceSelected();
                }
                updateLiveDataRegistration(3, dataProvinceSelected);


                if (dataProvinceSelected != null) {
                    // read data.provinceSelected.getValue()
                    provinceSelected = dataProvinceSelected.getValue();
                }


                if (provinceSelected != null) {
                    // read data.provinceSelected.getValue().isEmpty()
                    provinceSelectedEmpty = provinceSelected.isEmpty();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(provinceSelectedEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read data.provinceSelected.getValue().isEmpty() ? @string/province : data.provinceSelected.getValue()
                provinceSelectedEmptyAMbView3ResourcesGetStringRProvinceProvinceSelected = ((provinceSelectedEmpty) ? (mboundView3.getResources().getString(R.string.province)) : (provinceSelected));
        }

        // This uses the same mask as listener creation, so listeners and the include's data are
        // written only when they were recomputed. The province and city labels share the
        // provinceCityClick listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The included layout receives the same view model.
            this.include.setData(data);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataSearchClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView3, dataProvinceCityClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView4, dataProvinceCityClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView5, dataTypeClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView6, dataLevelClickAndroidViewViewOnClickListener);
        }
        // Each setText uses the mask that computed its value. A label skipped in this pass keeps
        // its old text instead of being overwritten by an uncomputed null local.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, provinceSelectedEmptyAMbView3ResourcesGetStringRProvinceProvinceSelected);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cityEmptyAMbView4ResourcesGetStringRCityCitySelected);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, typeEmptyAMbView5ResourcesGetStringRTypeTypeSelected);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, levelEmptyAMbView6ResourcesGetStringRLevelLevelSelected);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, dataLocationCityGetValue);
        }
        // The included binding's pending bindings run after this one's, which picks up any include
        // change flagged by bit 0x2.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This holds the view model that each click is forwarded to.
         */
        private com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value) {
            this.value = value;
            // The method returns null for a null value, so a caller installs no listener rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to provinceCityClick, which needs a non-null value set
            // through setValue first.
            value.provinceCityClick(arg0); 
        }
    }
    /**
     * This uses the same stub pattern, forwarding clicks to typeClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.typeClick(arg0); 
        }
    }
    /**
     * This uses the same stub pattern, forwarding clicks to searchClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.searchClick(arg0); 
        }
    }
    /**
     * This uses the same stub pattern, forwarding clicks to levelClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.hospital.vm.DoctorListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): data.typeSelected.getValue() not empty
        flag 9 (0x200L): data.typeSelected.getValue() empty
        flag 10 (0x400L): data.provinceSelected.getValue() not empty
        flag 11 (0x800L): data.provinceSelected.getValue() empty
        flag 12 (0x1000L): data.citySelected.getValue() not empty
        flag 13 (0x2000L): data.citySelected.getValue() empty
        flag 14 (0x4000L): data.levelSelected.getValue() not empty
        flag 15 (0x8000L): data.levelSelected.getValue() empty
    flag mapping end*/
}
