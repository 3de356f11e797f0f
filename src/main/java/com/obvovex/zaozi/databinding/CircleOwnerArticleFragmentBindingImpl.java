/*
 * Concrete binding for the circle owner article screen. It observes three LiveData of the view
 * model (dataEvent, isJoinEvent and joinText) as local fields 0 to 2, and the included card as
 * field 3, turning each change into one bit of mDirtyFlags. setVm raises 0x10 and invalidateAll
 * raises 0x20. executeBindings reads only the view-model parts whose bits, or the vm or
 * full-refresh bits, are set; it re-registers the LiveData it reads, updates just the dependent
 * views, and finally runs the included card's bindings. Two reusable listener holders forward
 * clicks to the view model's more-menu and join handlers.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CircleOwnerArticleFragmentBindingImpl extends CircleOwnerArticleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots in total: the view in slot 5 contains an include of the
        // circle_homepage_hd_cardinfo layout, whose binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"circle_homepage_hd_cardinfo"},
            new int[] {7}, 
            new int[] { com.obvovex.zaozi.R.layout.circle_homepage_hd_cardinfo});
        // Views that have an id but no expressions are located by id and placed in slots 8 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvovex.zaozi.R.id.app_title_bar, 8);
        sViewsWithIds.put(com.obvovex.zaozi.R.id.title_bar, 9);
        sViewsWithIds.put(com.obvovex.zaozi.R.id.refresh_layout, 10);
        sViewsWithIds.put(com.obvovex.zaozi.R.id.rv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView6;
    // variables
    private OnClickListenerImpl mOnHdMoreMenuClickListener;
    /**
     * This field and the one above are created lazily in executeBindings and then reused, with
     * only their held view model replaced on each vm change.
     */
    private OnClickListenerImpl1 mOnJoinClickListener;

    public CircleOwnerArticleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CircleOwnerArticleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches onFieldChange cases 0 to 3. Slot order: appBarLayout 5,
        // toolbar 8, card 7, more icon 3, refresh layout 10, list 11, title bar 9, description 2,
        // follow 4, name 1.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.obvovex.zaozi.databinding.CircleHomepageHdCardinfoBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.obvovex.zaozi.widget.core.ZMRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.appBarLayout.setTag(null);
        this.ivHdMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvHdDesc.setTag(null);
        this.tvHdFollow.setTag(null);
        this.tvHdName.setTag(null);
        setRootTag(root);
        // Queues the first full bind immediately after the references are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough because every update mask in executeBindings
                // includes it; the included card is also invalidated, so both rebind together.
                mDirtyFlags = 0x20L;
        }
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
        // Pending work in the included card counts as pending for this screen too.
        if (hdCardinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the id that setVm reports, is accepted; any other id returns false.
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Since 0x10 is in every update mask, the next pass re-reads all three LiveData from
            // the new vm and moves the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included card receives the same owner, so its LiveData observation follows this
        // screen's lifecycle.
        hdCardinfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateLiveDataRegistration in executeBindings: 0
        // is dataEvent, 1 is isJoinEvent, 2 is joinText, and 3 is the included card.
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
        // Only fieldId 0 marks the bit; returning true asks the superclass to schedule a rebind,
        // while false leaves the views untouched.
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means that a LiveData change arriving
        // during the update sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDataEventHdNameTextView = null;
        androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleHomepageAModel> vmDataEvent = null;
        boolean vmIsJoinEventGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmJoinText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsJoinEvent = null;
        int vmDataEventValueArticleVOListSize = 0;
        java.util.List<com.obvovex.zaozi.model.CircleArticleAModel> vmDataEventValueArticleVOList = null;
        com.obvovex.zaozi.model.CircleHomepageAModel vmDataEventValue = null;
        com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM vm = mVm;
        android.view.View.OnClickListener vmOnJoinClickAndroidViewViewOnClickListener = null;
        java.lang.String vmJoinTextValue = null;
        OnClickListenerImpl vmOnHDMoreMenuClickAndroidViewViewOnClickListener = null;
        boolean vmDataEventHasData = false;

        // The mask 0x37 covers the vm, full-refresh and three LiveData bits. For example, a new
        // joinText value sets 0x4: the 0x31, 0x30 and 0x32 branches miss it, only the 0x34 branch
        // reads joinText, and only tvHdDesc is updated.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.dataEvent
                    vmDataEvent = vm.getDataEvent();
                }
                // Slot 0 is re-registered on each pass, so after a vm change the old LiveData
                // stops being observed and the new one (or null) takes its place.
                updateLiveDataRegistration(0, vmDataEvent);


                if (vmDataEvent != null) {
                    // read vm.dataEvent.getValue()
                    vmDataEventValue = vmDataEvent.getValue();
                }


                if (vmDataEventValue != null) {
                    // read vm.dataEvent.getValue().circleName
                    vmDataEventHdNameTextView = vmDataEventValue.getCircleName();
                    // read vm.dataEvent.getValue().articleVOList
                    vmDataEventValueArticleVOList = vmDataEventValue.getArticleVOList();
                }

                // For example, a list of three articles gives size 3 and hasData true, while a
                // null value or null list leaves the size at 0 and hasData false.
                if (vmDataEventValueArticleVOList != null) {
                    // read vm.dataEvent.getValue().articleVOList.size()
                    vmDataEventValueArticleVOListSize = vmDataEventValueArticleVOList.size();
                }


                // read vm.dataEvent.getValue().articleVOList.size() > 0
                vmDataEventHasData = vmDataEventValueArticleVOListSize > 0;
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // setValue returns null for a null vm, so in that case setOnClick below
                    // receives null instead of a holder.
                    if (vm != null) {
                        // read vm::onHDMoreMenuClick
                        vmOnHDMoreMenuClickAndroidViewViewOnClickListener = (((mOnHdMoreMenuClickListener == null) ? (mOnHdMoreMenuClickListener = new OnClickListenerImpl()) : mOnHdMoreMenuClickListener).setValue(vm));
                        // read vm::onJoinClick
                        vmOnJoinClickAndroidViewViewOnClickListener = (((mOnJoinClickListener == null) ? (mOnJoinClickListener = new OnClickListenerImpl1()) : mOnJoinClickListener).setValue(vm));
                    }
                }

                if ((dirtyFlags & 0x32L) != 0) {


                        if (vm != null) {
                            // read vm.isJoinEvent
                            vmIsJoinEvent = vm.isJoinEvent();
                        }
                        updateLiveDataRegistration(1, vmIsJoinEvent);


                        // safeUnbox turns a null Boolean into false, so an unset join state binds
                        // as false.
                        if (vmIsJoinEvent != null) {
                            // read vm.isJoinEvent.getValue()
                            vmIsJoinEventGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsJoinEvent.getValue());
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
                            vmJoinTextValue = vmJoinText.getValue();
                        }
                }
        }
        // The vm reaches the included card and the click listeners only when the vm changes or
        // everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.hdCardinfo.setVm(vm);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.ivHdMore, vmOnHDMoreMenuClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvHdFollow, vmOnJoinClickAndroidViewViewOnClickListener);
        }
        // mboundView6's visibility and the name follow the same data read, so both update
        // together.
        if ((dirtyFlags & 0x31L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView6, vmDataEventHasData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdName, vmDataEventHdNameTextView);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdDesc, vmJoinTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setJoinState(this.tvHdFollow, vmIsJoinEventGetValue);
        }
        // This runs last, after the card was handed the vm above, so the card binds against the
        // current vm in the same pass.
        executeBindingsOn(hdCardinfo);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM value;
        /**
         * Returns itself only while a vm is held, so the caller gets either a usable listener or
         * null.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the held vm's more-menu handler.
            this.value.onHDMoreMenuClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the held vm's join handler.
            this.value.onJoinClick(arg0); 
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
        flag 5 (0x20L): null
    flag mapping end*/
}
