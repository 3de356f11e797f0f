/*
 * Binds a HospitalDetailVM to the hospital detail screen: banner images, the name, address, phone
 * and description text, the title bar's title and collect icon, doctor-list visibility, and the
 * phone and collect click handlers. Four LiveData fields of the view model are observed in slots 0
 * to 3. Each change to them, like setVm and invalidateAll, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the bits, re-reads only the LiveData whose masks
 * match, re-registers observers and pushes the values to the views. Two listener classes, one per
 * click action, are cached and retargeted on each bind.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class HospitalDetailFragmentBindingImpl extends HospitalDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 16 are found by id and are only exposed through the base class;
        // executeBindings never updates them. Slots 0 to 10 come from binding tags.
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.AppFragment_CollapsingToolbarLayout, 12);
        sViewsWithIds.put(R.id.img_navigation, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.rv_department, 15);
        sViewsWithIds.put(R.id.flow_layout, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Cached phone-call listener, created on the first bind with a non-null view model and then
     * retargeted by setValue.
     */
    private com.obvovex.zaozi.databinding.HospitalDetailFragmentBindingImpl.OnClickListenerImpl mVmCallPhoneAndroidViewViewOnClickListener;
    /**
     * Cached collect listener, handled the same way as the phone-call listener.
     */
    private com.obvovex.zaozi.databinding.HospitalDetailFragmentBindingImpl.OnClickListenerImpl1 mVmCollectionClickAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 means isCollected changed, 0x2 doctorList, 0x4 banner, 0x8 hospitalDetail, 0x10
     * the vm variable was set, and 0x20 a full invalidation. The field starts with every bit set
     * so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public HospitalDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indexes 0 to 16, one for each tagged view or view with a listed id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HospitalDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: isCollected 0, doctorList 1, banner 2 and hospitalDetail 3,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.youth.banner.Banner) bindings[1]
            , (com.obvovex.zaozi.widget.FlowLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.obvovex.zaozi.widget.TitleBarView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.obvovex.zaozi.widget.ExpandableTextView) bindings[10]
            );
        // Clears the binding tags that were used to locate the tagged views.
        this.banner.setTag(null);
        this.imgPhoneCall.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvDoctor.setTag(null);
        this.titleBarView.setTag(null);
        this.tvDoctorProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask tested in executeBindings, so assigning it alone
                // refreshes every bound view.
                mDirtyFlags = 0x20L;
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
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is inside masks 0x31, 0x32, 0x34, 0x38 and 0x30, so a new view model re-reads
            // all four LiveData fields and rebuilds both listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration; an unknown slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsCollected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDoctorList((androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.ui.hospital.model.Doctor>>) object, fieldId);
            case 2 :
                return onChangeVmBanner((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeVmHospitalDetail((androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.hospital.model.Hospital>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsCollected(androidx.lifecycle.LiveData<java.lang.Boolean> Vm, int fieldId) {
        // Only fieldId 0 sets the bit; returning true makes the base class schedule a rebind. The
        // three handlers below follow the same pattern for bits 0x2, 0x4 and 0x8.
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
    private boolean onChangeVmDoctorList(androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.ui.hospital.model.Doctor>> Vm, int fieldId) {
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
    private boolean onChangeVmBanner(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> Vm, int fieldId) {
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
    private boolean onChangeVmHospitalDetail(androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.hospital.model.Hospital> Vm, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes made during this pass set new
        // bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.hospital.model.Hospital> vmHospitalDetail = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> vmBanner = null;
        java.lang.String vmHospitalDetailName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCollected = false;
        androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.ui.hospital.model.Doctor>> vmDoctorList = null;
        java.lang.String vmHospitalDetailDesc = null;
        java.util.List<java.lang.String> vmBannerValue = null;
        java.lang.String vmHospitalDetailAddress = null;
        android.graphics.drawable.Drawable titleBarViewAndroidVmIsCollectedValueTitleBarViewAndroidDrawableHospitalCollectedIconTitleBarViewAndroidDrawableHospitalUncollectIcon = null;
        com.obvovex.zaozi.ui.hospital.model.Hospital vmHospitalDetailValue = null;
        com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM vm = mVm;
        OnClickListenerImpl vmCallPhone = null;
        boolean vmDoctorListSizeInt0GtVmDoctorListSize0 = false;
        OnClickListenerImpl1 vmCollectionClick = null;
        java.lang.String vmHospitalDetailPhone = null;
        java.util.List<com.obvovex.zaozi.ui.hospital.model.Doctor> vmDoctorListValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsCollected = null;

        // 0x3f is any of the six tracked bits; with none set, nothing is read and no adapter runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers an isCollected change, a new view model or an invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read vm.isCollected
                    vmIsCollected = ((vm != null) ? vm.isCollected() : null);
                    // Re-registering with the current LiveData, or with null, drops the observer
                    // on a previous view model's LiveData.
                    updateLiveDataRegistration(0, vmIsCollected);

                    // read vm.isCollected.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCollected = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCollected != null ? vmIsCollected.getValue() : null);


                    if((dirtyFlags & 0x31L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmIsCollected) {
                                // 0x80 and 0x40 exist only in this local copy, recording the
                                // collected state; they are never written back to mDirtyFlags.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // True selects the collected icon; false or null selects the uncollected one.
                    // Both are loaded through titleBarView's resources.
                    titleBarViewAndroidVmIsCollectedValueTitleBarViewAndroidDrawableHospitalCollectedIconTitleBarViewAndroidDrawableHospitalUncollectIcon = (androidxDatabindingViewDataBindingSafeUnboxVmIsCollected) ? (getDrawableFromResource(titleBarView, R.drawable.hospital_collected_icon)) : (getDrawableFromResource(titleBarView, R.drawable.hospital_uncollect_icon));
            }
        if ((dirtyFlags & 0x32L) != 0) {


                    // read vm.doctorList
                    vmDoctorList = ((vm != null) ? vm.getDoctorList() : null);
                    updateLiveDataRegistration(1, vmDoctorList);

                    // read vm.doctorList.getValue()
                    vmDoctorListValue = ((vmDoctorList != null ? vmDoctorList.getValue() : null));

                    // read vm.doctorList.getValue().size() > 0
                    vmDoctorListSizeInt0GtVmDoctorListSize0 = ((vmDoctorListValue != null) ? vmDoctorListValue.size() : 0) > 0;
            }
        if ((dirtyFlags & 0x34L) != 0) {


                    // read vm.banner
                    vmBanner = ((vm != null) ? vm.getBanner() : null);
                    updateLiveDataRegistration(2, vmBanner);

                    // read vm.banner.getValue()
                    vmBannerValue = ((vmBanner != null ? vmBanner.getValue() : null));
        }
            // 0x30 is only a new view model or an invalidation, because the listeners depend on
            // the view model itself, not on any LiveData value.
            if ((dirtyFlags & 0x30L) != 0) {



                    // With a null view model both listeners stay null, and null is passed to the
                    // click setters below.
                    if (vm != null) {
                        // read vm::callPhone
                        vmCallPhone = (((mVmCallPhoneAndroidViewViewOnClickListener == null) ? (mVmCallPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCallPhoneAndroidViewViewOnClickListener).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm::collectionClick
                        vmCollectionClick = (((mVmCollectionClickAndroidViewViewOnClickListener == null) ? (mVmCollectionClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmCollectionClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        if ((dirtyFlags & 0x38L) != 0) {


                    // read vm.hospitalDetail
                    vmHospitalDetail = ((vm != null) ? vm.getHospitalDetail() : null);
                    // Slot 3 must match the hospitalDetail case in onFieldChange so that changes
                    // to it set bit 0x8.
                    updateLiveDataRegistration(3, vmHospitalDetail);

                    // read vm.hospitalDetail.getValue()
                    vmHospitalDetailValue = ((vmHospitalDetail != null ? vmHospitalDetail.getValue() : null));

                // When the hospital value is null, name, address, phone and description stay null,
                // and null is what the text views and the title receive.
                if(vmHospitalDetailValue != null) {
                    // read vm.hospitalDetail.getValue().getDesc()
                    vmHospitalDetailDesc = vmHospitalDetailValue.getDesc();
                    // read vm.hospitalDetail.getValue().getPhone()
                    vmHospitalDetailPhone = vmHospitalDetailValue.getPhone();
                    // read vm.hospitalDetail.getValue().getAddress()
                    vmHospitalDetailAddress = vmHospitalDetailValue.getAddress();
                    // read vm.hospitalDetail.getValue().getName()
                    vmHospitalDetailName = vmHospitalDetailValue.getName();
                }
        }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Passes the current banner list, which is null when the view model, the LiveData or
            // its value is missing.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setBannerData(this.banner, vmBannerValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.imgPhoneCall, vmCallPhone);
            // The collect listener goes to the title bar's right icon through TitleBarView's
            // static setter rather than to a view's own click listener.
            com.obvovex.zaozi.widget.TitleBarView.setOnRightIconClick(this.titleBarView, vmCollectionClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The hospital name feeds both mboundView2 and the title bar title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmHospitalDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmHospitalDetailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmHospitalDetailPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmHospitalDetailDesc);
            com.obvovex.zaozi.widget.TitleBarView.setTitleContent(this.titleBarView, vmHospitalDetailName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // mboundView9, rvDoctor and tvDoctorProfile share one flag, so all three are shown
            // only when the doctor list has at least one entry.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView9, vmDoctorListSizeInt0GtVmDoctorListSize0);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.rvDoctor, vmDoctorListSizeInt0GtVmDoctorListSize0);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvDoctorProfile, vmDoctorListSizeInt0GtVmDoctorListSize0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The icon is refreshed only when bit 0x1, 0x10 or 0x20 is set, so other updates leave
            // the current drawable in place.
            com.obvovex.zaozi.widget.TitleBarView.setMoreDrawable(this.titleBarView, titleBarViewAndroidVmIsCollectedValueTitleBarViewAndroidDrawableHospitalCollectedIconTitleBarViewAndroidDrawableHospitalUncollectIcon);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM value) {
            this.value = value;
            // Returning null for a null view model gives the view no listener instead of one with
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Calls callPhone on the view model last given to setValue.
            this.value.callPhone(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Calls collectionClick on the view model last given to setValue.
            this.value.collectionClick(arg0); 
        }
    }
}
