/*
 * Concrete homepage binding that moves view-model state into the layout's views. setVm,
 * invalidateAll and the LiveData change callbacks only set bits in mDirtyFlags under the object's
 * lock and ask for a rebind. executeBindings later takes and clears those bits, reads only the
 * view-model values whose bits are set, re-registers the three LiveData observers, then applies
 * texts, visibility, click listeners and join state before running the nested card-info binding's
 * own pass. Three small listener classes forward clicks to the current view model and are reused
 * across passes.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class CircleHomepageFragmentBindingImpl extends CircleHomepageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5, the app bar layout, contains the card-info layout, whose binding is placed in
        // slot 10 of the 18-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(5, 
            new String[] {"circle_homepage_hd_cardinfo"},
            new int[] {10},
            new int[] {R.layout.circle_homepage_hd_cardinfo});
        // Views known only by id get the fixed slots 11 to 17, which the private constructor casts
        // into the matching fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_title_bar, 11);
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.g_circle_owner_article, 14);
        sViewsWithIds.put(R.id.tab_container, 15);
        sViewsWithIds.put(R.id.tab, 16);
        sViewsWithIds.put(R.id.vp_tab, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private CircleHomepageFragmentBindingImpl.OnClickListenerImpl mVmOnHDMoreMenuClickAndroidViewViewOnClickListener;
    private CircleHomepageFragmentBindingImpl.OnClickListenerImpl1 mVmOnJoinClickAndroidViewViewOnClickListener;
    private CircleHomepageFragmentBindingImpl.OnClickListenerImpl2 mVmSeeMoreOwnerArticleAndroidViewViewOnClickListener;

    public CircleHomepageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 18 slots, with views and the included
        // binding placed by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CircleHomepageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slots 0 to 2 are the LiveData registrations made in executeBindings,
        // and slot 3 is the case onFieldChange gives to hdCardinfo.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obvovex.zaozi.databinding.CircleHomepageHdCardinfoBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.obvovex.zaozi.widget.core.ZMRefreshLayout) bindings[13]
            , (com.obvovex.zaozi.widget.navigationtab.NavigationTab) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        this.appBarLayout.setTag(null);
        this.ivHdMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHdDesc.setTag(null);
        this.tvHdFollow.setTag(null);
        this.tvHdName.setTag(null);
        // Tags the root view with this binding so DataBindingUtil can find the binding from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass reads every value and registers the observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because the 0x20 bit is part of every mask tested in
                // executeBindings, so it alone makes the whole pass run and any older bits add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated too, since its values are not covered by this
        // binding's flags.
        hdCardinfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a caller waiting for bindings sees
        // both levels.
        if (hdCardinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 5 is the generated id of the "vm" variable
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM Vm) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // reads the new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so any LiveData it observes follows the same
        // lifecycle.
        hdCardinfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or 3 for hdCardinfo;
        // returning true tells the base class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataEvent((androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleHomepageAModel>) object, fieldId);
            case 1 :
                return onChangeVmIsJoinEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmJoinText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHdCardinfo((com.obvovex.zaozi.databinding.CircleHomepageHdCardinfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataEvent(androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleHomepageAModel> VmDataEvent, int fieldId) {
        // Only fieldId 0 sets the dataEvent bit 0x1; any other fieldId is ignored and causes no
        // rebind. The isJoinEvent and joinText handlers follow the same pattern with bits 0x2 and
        // 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsJoinEvent(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsJoinEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmJoinText(androidx.lifecycle.LiveData<java.lang.String> VmJoinText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHdCardinfo(com.obvovex.zaozi.databinding.CircleHomepageHdCardinfoBinding HdCardinfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings includes 0x8, so this bit only makes the binding
                    // dirty; the resulting pass then reaches the nested binding through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmJoinTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsJoinEvent = null;
        boolean vmDataEventDataVOListSizeTotalCount = false;
        boolean vmDataEventDataVOListSize0 = false;
        java.util.List<com.obvovex.zaozi.model.CircleArticleAModel> vmDataEventDataVOList = null;
        int vmDataEventDataVOListSize = 0;
        int vmDataEventDataTotalCount = 0;
        java.lang.String vmDataEventDataCircleName = null;
        android.view.View.OnClickListener vmOnHDMoreMenuClickAndroidViewViewOnClickListener = null;
        boolean vmIsJoinEventGetValue = false;
        android.view.View.OnClickListener vmOnJoinClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmSeeMoreOwnerArticleAndroidViewViewOnClickListener = null;
        com.obvovex.zaozi.model.CircleHomepageAModel vmDataEventGetValue = null;
        androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleHomepageAModel> vmDataEvent = null;
        androidx.lifecycle.LiveData<java.lang.String> vmJoinText = null;
        com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM vm = mVm;

        // 0x37 covers the dataEvent, isJoinEvent, joinText, vm and invalidate-all bits, so value
        // reading is skipped when only the nested binding's bit 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is dataEvent, vm or invalidate-all: a new view model means a new LiveData to
            // read as well as a new value.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.dataEvent
                        vmDataEvent = vm.getDataEvent();
                    }
                    // Called even when vmDataEvent is null, so the observer moves to the current
                    // LiveData or is removed when there is none.
                    updateLiveDataRegistration(0, vmDataEvent);


                    if (vmDataEvent != null) {
                        // read vm.dataEvent.getValue()
                        vmDataEventGetValue = vmDataEvent.getValue();
                    }


                    // With no value the locals keep their defaults: null list and name and count
                    // 0, which give size 0 and make both booleans false, hiding all four sections
                    // and clearing the name.
                    if (vmDataEventGetValue != null) {
                        // read vm.dataEvent.getValue().articleVOList
                        vmDataEventDataVOList = vmDataEventGetValue.getArticleVOList();
                        // read vm.dataEvent.getValue().circleName
                        vmDataEventDataCircleName = vmDataEventGetValue.getCircleName();
                        // read vm.dataEvent.getValue().articleCount
                        vmDataEventDataTotalCount = vmDataEventGetValue.getArticleCount();
                    }


                    // Worked example: 3 loaded articles with articleCount 10 give size 3, so the
                    // list sections show (3 > 0) and the more sections show (3 < 10); with 10 of
                    // 10 only the list sections show.
                    if (vmDataEventDataVOList != null) {
                        // read vm.dataEvent.getValue().articleVOList.size()
                        vmDataEventDataVOListSize = vmDataEventDataVOList.size();
                    }


                    // read vm.dataEvent.getValue().articleVOList.size() < vm.dataEvent.getValue().articleCount
                    vmDataEventDataVOListSizeTotalCount = (vmDataEventDataVOListSize) < (vmDataEventDataTotalCount);
                    // read vm.dataEvent.getValue().articleVOList.size() > 0
                    vmDataEventDataVOListSize0 = (vmDataEventDataVOListSize) > (0);
            }
            // 0x30 is vm or invalidate-all: the click listeners depend only on which view model is
            // set, not on any LiveData value.
            if ((dirtyFlags & 0x30L) != 0) {

                // Each cached listener is created on first use and re-pointed at vm by setValue;
                // when vm is null this branch is skipped and the listener locals stay null, so the
                // views get no listener.
                if (vm != null) {
                    // read vm::onHDMoreMenuClick
                    vmOnHDMoreMenuClickAndroidViewViewOnClickListener = (((mVmOnHDMoreMenuClickAndroidViewViewOnClickListener == null) ? (mVmOnHDMoreMenuClickAndroidViewViewOnClickListener = new CircleHomepageFragmentBindingImpl.OnClickListenerImpl()) : mVmOnHDMoreMenuClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onJoinClick
                    vmOnJoinClickAndroidViewViewOnClickListener = (((mVmOnJoinClickAndroidViewViewOnClickListener == null) ? (mVmOnJoinClickAndroidViewViewOnClickListener = new CircleHomepageFragmentBindingImpl.OnClickListenerImpl1()) : mVmOnJoinClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::seeMoreOwnerArticle
                    vmSeeMoreOwnerArticleAndroidViewViewOnClickListener = (((mVmSeeMoreOwnerArticleAndroidViewViewOnClickListener == null) ? (mVmSeeMoreOwnerArticleAndroidViewViewOnClickListener = new CircleHomepageFragmentBindingImpl.OnClickListenerImpl2()) : mVmSeeMoreOwnerArticleAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.isJoinEvent
                        vmIsJoinEvent = vm.isJoinEvent();
                    }
                    updateLiveDataRegistration(1, vmIsJoinEvent);


                    // The unboxing below turns a null Boolean into false, so an unset join state
                    // binds as not joined.
                    if (vmIsJoinEvent != null) {
                        // read vm.isJoinEvent.getValue()
                        vmIsJoinEventGetValue = ViewDataBinding.safeUnbox(vmIsJoinEvent.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.joinText
                        vmJoinText = vm.getJoinText();
                    }
                    updateLiveDataRegistration(2, vmJoinText);


                    if (vmJoinText != null) {
                        // read vm.joinText.getValue()
                        vmJoinTextGetValue = vmJoinText.getValue();
                    }
            }
        }
        // Applied when vm changes: the nested binding gets the same view model, and the more-menu
        // icon, the see-more text and the follow text get their click handlers.
        if ((dirtyFlags & 0x30L) != 0) {

            this.hdCardinfo.setVm(vm);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.ivHdMore, vmOnHDMoreMenuClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView9, vmSeeMoreOwnerArticleAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvHdFollow, vmOnJoinClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView6 and mboundView7 show only when articles are loaded; mboundView8 and
            // mboundView9 show only when fewer are loaded than articleCount.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView6, vmDataEventDataVOListSize0);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView7, vmDataEventDataVOListSize0);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView8, vmDataEventDataVOListSizeTotalCount);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView9, vmDataEventDataVOListSizeTotalCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdName, vmDataEventDataCircleName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // tvHdDesc receives the joinText value, while tvHdFollow's join state is set
            // separately below from isJoinEvent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdDesc, vmJoinTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setJoinState(this.tvHdFollow, vmIsJoinEventGetValue);
        }
        // Runs the nested binding's pending pass right after this one, so the view model set on it
        // above is applied in the same pass.
        executeBindingsOn(hdCardinfo);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to onHDMoreMenuClick of the view model given to setValue; the instance
         * is only attached while that value is non-null.
         */
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onHDMoreMenuClick(arg0); 
        }

        public CircleHomepageFragmentBindingImpl.OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value) {
            this.value = value;
            // Returning null for a null view model means no listener is attached for it.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern for onJoinClick, attached to tvHdFollow.
         */
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onJoinClick(arg0); 
        }

        public CircleHomepageFragmentBindingImpl.OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern for seeMoreOwnerArticle, attached to mboundView9.
         */
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value;
        @Override
        public void onClick(android.view.View arg0) {
            value.seeMoreOwnerArticle(arg0); 
        }

        public CircleHomepageFragmentBindingImpl.OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dataEvent
        flag 1 (0x2L): vm.isJoinEvent
        flag 2 (0x4L): vm.joinText
        flag 3 (0x8L): hdCardinfo
        flag 4 (0x10L): vm
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
