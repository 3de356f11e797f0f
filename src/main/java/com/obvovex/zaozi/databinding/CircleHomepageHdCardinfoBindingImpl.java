/*
 * Binds a circle header card to a CircleHomepageVM: the circle name, a join-count text, and a
 * follow button whose join state and click come from the view model. Setting the view model, or a
 * change in any of its three LiveData fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. LiveData observers are registered under local slots 0 to 2, and onFieldChange maps
 * those slots back to bits 0x1, 0x2 and 0x4.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CircleHomepageHdCardinfoBindingImpl extends CircleHomepageHdCardinfoBinding  {

    /**
     * Both are null, so nothing is included and no view is looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVmGoCircleDetailAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmOnJoinClickAndroidViewViewOnClickListener;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CircleHomepageHdCardinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates four views (indices 0 to 3) under root and hands them to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CircleHomepageHdCardinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration. Index 1 is the name, 2 the follow button and 3 the join
        // count.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views.
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        this.tvJoinNumb.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask tested in executeBindings includes
                // 0x10, so the next pass recomputes all values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is set, that is, from a change until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id leaves the binding untouched and returns
        // false.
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
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model re-reads all three
            // LiveData fields and rebuilds both click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmJoinText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDataEvent((androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleHomepageAModel>) object, fieldId);
            case 2 :
                return onChangeVmIsJoinEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmJoinText(androidx.lifecycle.LiveData<java.lang.String> VmJoinText, int fieldId) {
        // Only fieldId 0 marks the join text dirty; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataEvent(androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleHomepageAModel> VmDataEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsJoinEvent(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsJoinEvent, int fieldId) {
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
            // Takes and clears the pending bits under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsJoinEvent = null;
        androidx.lifecycle.LiveData<com.obvovex.zaozi.model.CircleHomepageAModel> vmDataEvent = null;
        androidx.lifecycle.LiveData<java.lang.String> vmJoinText = null;
        java.lang.String vmJoinTextGetValue = null;
        com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM vm = mVm;
        boolean vmJoinEvent = false;
        java.lang.String vmDataEventCircleName = null;
        com.obvovex.zaozi.model.CircleHomepageAModel vmDataEventGetValue = null;
        android.view.View.OnClickListener vmGoCircleDetailAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnJoinClickAndroidViewViewOnClickListener = null;

        // Example: if only vm.isJoinEvent changed, dirtyFlags is 0x4. This test passes, the 0x19,
        // 0x18 and 0x1a groups are skipped, and only the 0x1c group re-reads isJoinEvent, so only
        // setJoinState runs below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.joinText
                    vmJoinText = null;
                    if (vm != null) {
                        // read vm.joinText
                        vmJoinText = vm.getJoinText();
                    }
                    // Re-registers slot 0 on whatever LiveData the current view model returns, so
                    // the observer follows a replaced view model.
                    updateLiveDataRegistration(0, vmJoinText);


                    if (vmJoinText != null) {
                        // read vm.joinText.getValue()
                        vmJoinTextGetValue = vmJoinText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    // With a null view model both listener locals stay null, so null click
                    // listeners are passed to setOnClick.
                    if (vm != null) {
                        // read vm::goCircleDetail
                        vmGoCircleDetailAndroidViewViewOnClickListener = (((mVmGoCircleDetailAndroidViewViewOnClickListener == null) ? (mVmGoCircleDetailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoCircleDetailAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::onJoinClick
                        vmOnJoinClickAndroidViewViewOnClickListener = (((mVmOnJoinClickAndroidViewViewOnClickListener == null) ? (mVmOnJoinClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnJoinClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read vm.dataEvent
                    vmDataEvent = null;
                    if (vm != null) {
                        // read vm.dataEvent
                        vmDataEvent = vm.getDataEvent();
                    }
                    updateLiveDataRegistration(1, vmDataEvent);


                    if (vmDataEvent != null) {
                        // read vm.dataEvent.getValue()
                        vmDataEventGetValue = vmDataEvent.getValue();
                    }


                    // A null LiveData or a null model value leaves the name null, and that null is
                    // passed to setText.
                    if (vmDataEventGetValue != null) {
                        // read vm.dataEvent.getValue().circleName
                        vmDataEventCircleName = vmDataEventGetValue.getCircleName();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read vm.isJoinEvent
                    vmIsJoinEvent = null;
                    if (vm != null) {
                        // read vm.isJoinEvent
                        vmIsJoinEvent = vm.isJoinEvent();
                    }
                    updateLiveDataRegistration(2, vmIsJoinEvent);


                    if (vmIsJoinEvent != null) {
                        // read vm.isJoinEvent.getValue()
                        vmJoinEvent = safeUnbox(vmIsJoinEvent.getValue());
                    }
            }
        }
        // The apply phase mirrors the read masks: each view is touched only when a bit for one of
        // its inputs is set. tvFollow receives both the join click and the join state.
        if ((dirtyFlags & 0x18L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvFollow, vmOnJoinClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvName, vmGoCircleDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setJoinState(this.tvFollow, vmJoinEvent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinNumb, vmJoinTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmDataEventCircleName);
        }
    }
    /**
     * Holds the view model so a click is forwarded to onJoinClick. setValue returns null for a
     * null model, so executeBindings then passes null instead of this object.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onJoinClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, forwarding clicks to goCircleDetail.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goCircleDetail(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.joinText
        flag 1 (0x2L): vm.dataEvent
        flag 2 (0x4L): vm.isJoinEvent
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
