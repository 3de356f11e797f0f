/*
 * Binds a circle detail screen to a CircleDetailVM: it reads six LiveData fields of the VM and
 * pushes their values into the avatar, the name, description, summary and member-count texts, view
 * visibilities and four click listeners. Changes arrive through mDirtyFlags. setVm sets bit 6, and
 * each observed LiveData reports through onFieldChange, which sets that field's bit. A later
 * executeBindings takes a snapshot of the bits, clears them, and refreshes only the view groups
 * whose mask matches. Every group mask contains bits 6 and 7, so a new VM or a full invalidation
 * refreshes everything.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class CircleDetailFragmentBindingImpl extends CircleDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression get fixed slots 9 to 15 in the array built
        // by mapBindings. The expression-bound views occupy slots 0 to 8 and are located through
        // their layout tags.
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.tv_title_summary, 10);
        sViewsWithIds.put(R.id.summary_divider, 11);
        sViewsWithIds.put(R.id.tv_notice_title, 12);
        sViewsWithIds.put(R.id.tv_notice, 13);
        sViewsWithIds.put(R.id.rv_admin, 14);
        sViewsWithIds.put(R.id.rv_member, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 4 and 6 have no public field in the base class, so only this class holds them; both
     * get a click listener and owner/manager visibility in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl1 mVmGoSetAdminClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnEditBulletinClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnEditIntroductionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVmSeeAllMemberClickAndroidViewViewOnClickListener;

    public CircleDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array; it must be one more than the highest slot used (15
        // for rv_member).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CircleDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields, local ids 0 to 5, shared by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the parameter order
        // of the base constructor.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (com.obvovex.zaozi.widget.core.ZMRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // mapBindings found these views by their tags; once the references are stored the tags are
        // cleared.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAdminAdd.setTag(null);
        this.tvAllMember.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvSummary.setTag(null);
        // Tagging the root links it to this binding, so a later lookup on the same view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any vm
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7. Every group mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc0,
                // 0xc8, 0xd0, 0xe0) contains it, so this single bit refreshes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of vm, and it is the same id passed to notifyPropertyChanged in
        // setVm. Any other id returns false, telling the caller that this binding has no such
        // variable.
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every group mask, because every LiveData is fetched from the vm and
            // must be fetched and registered again when the vm is replaced.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, and slot n sets
        // dirty bit 1<<n; for example, slot 3 (dataEvent) sets 0x8. An unknown slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableSetManager((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAllMemberCntDesc((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDataEvent((androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleInfoWithMemberAModel>) object, fieldId);
            case 4 :
                return onChangeVmIsOwnerOrManager((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmOnIntroductionSource((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableSetManager(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableSetManager, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true tells the caller that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(androidx.lifecycle.LiveData<java.lang.String> VmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAllMemberCntDesc(androidx.lifecycle.LiveData<java.lang.String> VmAllMemberCntDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The dataEvent bit (0x8) drives both the avatar image and the circle name, because both are
     * read from the same model value.
     */
    private boolean onChangeVmDataEvent(androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleInfoWithMemberAModel> VmDataEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOwnerOrManager(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsOwnerOrManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnIntroductionSource(androidx.lifecycle.MutableLiveData<java.lang.String> VmOnIntroductionSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs therefore sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmEnableSetManagerGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsOwnerOrManager = null;
        java.lang.String vmDescriptionGet = null;
        com.obvovex.zaozi.model.CircleInfoWithMemberAModel vmDataEventGet = null;
        java.lang.String vmDataEventGetCircleName = null;
        java.lang.String vmDataEventGetCircleImg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOnIntroductionSource = null;
        java.lang.String vmOnIntroductionSourceGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmAllMemberCntDesc = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableSetManager = null;
        java.lang.String vmAllMemberCntDescGet = null;
        com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM vm = mVm;
        java.lang.Boolean vmIsOwnerOrManagerGet = null;
        androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleInfoWithMemberAModel> vmDataEvent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableSetManagerGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerOrManagerGet = false;
        androidx.lifecycle.LiveData<java.lang.String> vmDescription = null;
        OnClickListenerImpl3 vmOnEditIntroductionClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnEditBulletinClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGoSetAdminClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmSeeAllMemberClickAndroidViewViewOnClickListener = null;

        // 0xff covers all eight flags, so any pending bit enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: the enableSetManager LiveData changes, onFieldChange sets 0x1, and only
            // this block and the tvAdminAdd visibility step run. After setVm (0x40), every block
            // runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.enableSetManager
                        vmEnableSetManager = vm.getEnableSetManager();
                    }
                    // Registration runs on every pass through this block, even with null, so slot
                    // 0 always follows whichever LiveData the current vm returns.
                    updateLiveDataRegistration(0, vmEnableSetManager);


                    // With a null vm, LiveData or value, the Boolean stays null, and safeUnbox
                    // turns it into false before it reaches bindVisibleOrGone for tvAdminAdd.
                    if (vmEnableSetManager != null) {
                        // read vm.enableSetManager.getValue()
                        vmEnableSetManagerGet = vmEnableSetManager.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.enableSetManager.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmEnableSetManagerGet = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableSetManagerGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
                    // A null vm or null description leaves vmDescriptionGet null, and that null is
                    // what setText receives for tvDesc.
                    updateLiveDataRegistration(1, vmDescription);


                    if (vmDescription != null) {
                        // read vm.description.getValue()
                        vmDescriptionGet = vmDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.allMemberCntDesc
                        vmAllMemberCntDesc = vm.getAllMemberCntDesc();
                    }
                    updateLiveDataRegistration(2, vmAllMemberCntDesc);


                    if (vmAllMemberCntDesc != null) {
                        // read vm.allMemberCntDesc.getValue()
                        vmAllMemberCntDescGet = vmAllMemberCntDesc.getValue();
                    }
            }
            // The listeners depend only on the vm itself, so only bits 6 and 7 (0xc0) rebuild
            // them. With a null vm the local listener variables stay null, and setOnClick receives
            // null for all four views.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (vm != null) {
                    // read ((vm::onEditIntroductionClick))
                    mVmOnEditIntroductionClickAndroidViewViewOnClickListener = (mVmOnEditIntroductionClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl3() : mVmOnEditIntroductionClickAndroidViewViewOnClickListener;
                    vmOnEditIntroductionClickAndroidViewViewOnClickListener = mVmOnEditIntroductionClickAndroidViewViewOnClickListener.setValue(vm);
                    // read ((vm::onEditBulletinClick))
                    mVmOnEditBulletinClickAndroidViewViewOnClickListener = (mVmOnEditBulletinClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl2() : mVmOnEditBulletinClickAndroidViewViewOnClickListener;
                    vmOnEditBulletinClickAndroidViewViewOnClickListener = mVmOnEditBulletinClickAndroidViewViewOnClickListener.setValue(vm);
                    // read ((vm::goSetAdminClick))
                    mVmGoSetAdminClickAndroidViewViewOnClickListener = (mVmGoSetAdminClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mVmGoSetAdminClickAndroidViewViewOnClickListener;
                    vmGoSetAdminClickAndroidViewViewOnClickListener = mVmGoSetAdminClickAndroidViewViewOnClickListener.setValue(vm);
                    // read ((vm::seeAllMemberClick))
                    mVmSeeAllMemberClickAndroidViewViewOnClickListener = (mVmSeeAllMemberClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mVmSeeAllMemberClickAndroidViewViewOnClickListener;
                    vmSeeAllMemberClickAndroidViewViewOnClickListener = mVmSeeAllMemberClickAndroidViewViewOnClickListener.setValue(vm);
                }
            }
            // The model is read only once here, and name and image come from that same snapshot.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.dataEvent
                        vmDataEvent = vm.getDataEvent();
                    }
                    updateLiveDataRegistration(3, vmDataEvent);


                    if (vmDataEvent != null) {
                        // read vm.dataEvent.getValue()
                        vmDataEventGet = vmDataEvent.getValue();
                    }


                    // If the LiveData holds no value, the circle name and image stay null and are
                    // passed on as null to the avatar and name adapters.
                    if (vmDataEventGet != null) {
                        // read vm.dataEvent.getValue().circleName
                        vmDataEventGetCircleName = vmDataEventGet.getCircleName();
                        // read vm.dataEvent.getValue().circleImg
                        vmDataEventGetCircleImg = vmDataEventGet.getCircleImg();
                    }
            }
            // One owner/manager value controls the visibility of both edit views, slots 4 and 6.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.isOwnerOrManager
                        vmIsOwnerOrManager = vm.isOwnerOrManager();
                    }
                    updateLiveDataRegistration(4, vmIsOwnerOrManager);


                    if (vmIsOwnerOrManager != null) {
                        // read vm.isOwnerOrManager.getValue()
                        vmIsOwnerOrManagerGet = vmIsOwnerOrManager.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isOwnerOrManager.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerOrManagerGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOwnerOrManagerGet);
            }
            // The summary text comes from onIntroductionSource, not from description; description
            // feeds tvDesc instead.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.onIntroductionSource
                        vmOnIntroductionSource = vm.getOnIntroductionSource();
                    }
                    updateLiveDataRegistration(5, vmOnIntroductionSource);


                    if (vmOnIntroductionSource != null) {
                        // read vm.onIntroductionSource.getValue()
                        vmOnIntroductionSourceGet = vmOnIntroductionSource.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // The placeholder and the corner value are passed as explicit nulls, so the adapter
            // receives only the image string from the model.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindRoundedImage(this.ivAvatar, vmDataEventGetCircleImg, (android.graphics.drawable.Drawable) null, (java.lang.Float) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmDataEventGetCircleName);
        }
        // Listeners are attached whenever the vm bits are set, including a null listener when the
        // vm is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView4, vmOnEditIntroductionClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView6, vmOnEditBulletinClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvAdminAdd, vmGoSetAdminClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvAllMember, vmSeeAllMemberClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Both edit views share the same unboxed flag, so they are always shown or hidden
            // together.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerOrManagerGet);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxVmIsOwnerOrManagerGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvAdminAdd follows enableSetManager, not isOwnerOrManager, so its visibility can
            // differ from the two edit views.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvAdminAdd, androidxDatabindingViewDataBindingSafeUnboxVmEnableSetManagerGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllMember, vmAllMemberCntDescGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmDescriptionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, vmOnIntroductionSourceGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value;
        /**
         * A null vm returns no listener at all. onClick calls value without a check, and this
         * return rule keeps every attached listener backed by a non-null vm.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A tap is forwarded to seeAllMemberClick together with the view that was clicked.
            this.value.seeAllMemberClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A tap on tvAdminAdd is forwarded to goSetAdminClick.
            this.value.goSetAdminClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A tap on slot 6 is forwarded to onEditBulletinClick.
            this.value.onEditBulletinClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A tap on slot 4 is forwarded to onEditIntroductionClick.
            this.value.onEditIntroductionClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableSetManager
        flag 1 (0x2L): vm.description
        flag 2 (0x4L): vm.allMemberCntDesc
        flag 3 (0x8L): vm.dataEvent
        flag 4 (0x10L): vm.isOwnerOrManager
        flag 5 (0x20L): vm.onIntroductionSource
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
