/*
 * Binds an IdentityVM to the identity screen: two choice text views (tvFather, tvMother), a back
 * image, and the two buttons btnInSelected and btnInUnselected. setVm or setVariable stores the
 * view model and sets a dirty bit. Each observed LiveData sets its own bit through onFieldChange.
 * executeBindings takes and clears those bits, re-reads only the LiveData whose masks match, and
 * derives extra branch bits for visibility and login state. It then pushes alpha, enabled state,
 * visibility, text and click listeners to the views, and four nested listener classes forward
 * clicks to the view model.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

/**
 * The fields btnInSelected, btnInUnselected, tvFather, tvMother and mVm are used here but not
 * declared here; this class adds the root and back-image views, the listener caches and the dirty
 * bits.
 */
public class IdentityFragmentBindingImpl extends IdentityFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_title is located by id, at slot 6; mapBindings finds the other slots through their
     * binding tags, which is why the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mVmIdentityClickAndroidViewViewOnClickListener;
    /**
     * Each listener cache, including the one above, is created on the first bind with a non-null
     * vm and then re-pointed with setValue, so one object per click target survives every rebind.
     */
    @Nullable
    private OnClickListenerImpl1 mVmIdentityUnSelectClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmBackClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mVmIdentitySelectClickAndroidViewViewOnClickListener;

    public IdentityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 root ConstraintLayout, 1 back ImageView, 2 tvMother, 3
        // tvFather, 4 btnInSelected, 5 btnInUnselected, 6 tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IdentityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData registrations, indices 0 to 5, that
        // updateLiveDataRegistration and onFieldChange share.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the binding tags after mapping leaves the views with no tag, so the tags are no
        // longer needed to find them.
        this.btnInSelected.setTag(null);
        this.btnInUnselected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvFather.setTag(null);
        this.tvMother.setTag(null);
        setRootTag(root);
        // Forces the first full bind; without it the views would keep their layout defaults until
        // some variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every top-level mask of executeBindings (0xc0, 0xc1, 0xf0
                // and so on), so one pass re-reads every LiveData and updates every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 to 7 are ever stored here; the higher branch bits live in the local copy
            // inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the vm; any other id returns false and changes nothing.
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.identity.vm.IdentityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obvovex.zaozi.ui.identity.vm.IdentityVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every vm-dependent mask, so a new vm re-reads all LiveData, re-registers
            // observers and re-targets listeners; with a null vm, unboxed values fall back to
            // false and 0f and the listeners become null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index: 0 alpha, 1 isMotherVisible, 2 isMotherVisible
        // again, 3 isFatherVisible, 4 entrance, 5 isSelected; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeVmIsMotherVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsMotherVisible1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsFatherVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmEntrance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the LiveData value) sets the bit, here 0x1; returning true tells the caller
     * to schedule a rebind, and the other handlers follow the same pattern with their own bit.
     */
    private boolean onChangeVmAlpha(androidx.lifecycle.LiveData<java.lang.Float> VmAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMotherVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMotherVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same LiveData as registration 1 but watched as registration 2 with bit 0x4; it is read only
     * while the father side is visible and feeds the clickability of btnInUnselected.
     */
    private boolean onChangeVmIsMotherVisible1(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMotherVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFatherVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsFatherVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEntrance(androidx.lifecycle.MutableLiveData<java.lang.String> VmEntrance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelected(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSelected, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an update that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEntranceGetValue = null;
        float vmAlphaGetValue = 0f;
        androidx.lifecycle.LiveData<java.lang.Float> vmAlpha = null;
        com.obvovex.zaozi.ui.identity.vm.IdentityVM vm = mVm;
        boolean vmEntranceLOGINGetValueEquals = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsMotherVisible = null;
        boolean vmIsSelectedGetValue = false;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        boolean vmIsMotherVisibleGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEntrance = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSelected = null;
        java.lang.Boolean vmIsMotherVisibleGetValue = null;
        java.lang.Boolean vmIsMotherVisibleGetValue2 = null;
        OnClickListenerImpl2 androidViewViewOnClickListener1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsFatherVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmEntranceLOGINGetValueEqualsViewVISIBLEViewGONE = 0;
        boolean vmIsFatherVisibleGetValue = false;
        OnClickListenerImpl1 androidViewViewOnClickListener2 = null;
        java.lang.Boolean vmIsSelectedGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSelectedGetValue = false;
        java.lang.Boolean vmIsFatherVisibleGetValue2 = null;
        int mboundView1Visibility = 0;
        OnClickListenerImpl3 androidViewViewOnClickListener4 = null;
        java.lang.Float vmAlphaGetValue1 = null;
        boolean btnInUnselectedClickable = false;
        float tvMotherAlpha = 0f;
        float tvFatherAlpha = 0f;
        java.lang.String btnInSelectedAndroidStringVmEntranceLOGINGetValueJavaLangString405023232 = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners are rebuilt only when the vm or everything changed, and only for a
            // non-null vm; otherwise the locals stay null and the views receive a null listener.
            if (((dirtyFlags & 0xc0L) != 0) && (vm) != (null)) {
                if(mVmIdentityClickAndroidViewViewOnClickListener == null) {
                        mVmIdentityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = mVmIdentityClickAndroidViewViewOnClickListener.setValue(vm);
                if(mVmBackClickAndroidViewViewOnClickListener == null) {
                        mVmBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                androidViewViewOnClickListener1 = mVmBackClickAndroidViewViewOnClickListener.setValue(vm);
                if(mVmIdentitySelectClickAndroidViewViewOnClickListener == null) {
                        mVmIdentitySelectClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                androidViewViewOnClickListener4 = mVmIdentitySelectClickAndroidViewViewOnClickListener.setValue(vm);
            }
            // The unselect listener is also fetched on mother or father changes (mask 0xcc),
            // because it is reapplied together with the clickable flag computed from those values.
            if (((dirtyFlags & 0xccL) != 0) && (vm) != (null)) {
                if(mVmIdentityUnSelectClickAndroidViewViewOnClickListener == null) {
                        mVmIdentityUnSelectClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                androidViewViewOnClickListener2 = mVmIdentityUnSelectClickAndroidViewViewOnClickListener.setValue(vm);
            }
            // Re-registers observer 0 on whatever alpha LiveData the vm returns now; a null
            // LiveData or null value unboxes to 0f.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read Vm.alpha
                    vmAlpha = vm.getAlpha();
                }
                updateLiveDataRegistration(0, vmAlpha);

                if (vmAlpha != null) {
                    // read Vm.alpha.getValue()
                    vmAlphaGetValue1 = vmAlpha.getValue();
                }

                vmAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAlphaGetValue1);
            }
            // Bit 0x2000 marks the mother side visible and 0x1000 hidden; 0x1000 later causes
            // alpha to be re-read for the hidden text view.
            if ((dirtyFlags & 0xc3L) != 0) {
                if (vm != null) {
                    // read Vm.isMotherVisible
                    vmIsMotherVisible = vm.isMotherVisible();
                }
                updateLiveDataRegistration(1, vmIsMotherVisible);

                if (vmIsMotherVisible != null) {
                    // read Vm.isMotherVisible.getValue()
                    vmIsMotherVisibleGetValue2 = vmIsMotherVisible.getValue();
                }

                vmIsMotherVisibleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMotherVisibleGetValue2);
            if((dirtyFlags & 0xc3L) != 0) {
                if(vmIsMotherVisibleGetValue1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            }
            // Bits 0x200 or 0x100 (under 0xcc) and 0x20000 or 0x10000 (under 0xc9) record whether
            // the father side is visible; 0x200 enables the second mother read and 0x10000 the
            // alpha re-read.
            if ((dirtyFlags & 0xcdL) != 0) {
                if (vm != null) {
                    // read Vm.isFatherVisible
                    vmIsFatherVisible = vm.isFatherVisible();
                }
                updateLiveDataRegistration(3, vmIsFatherVisible);

                if (vmIsFatherVisible != null) {
                    // read Vm.isFatherVisible.getValue()
                    vmIsFatherVisibleGetValue2 = vmIsFatherVisible.getValue();
                }

                vmIsFatherVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFatherVisibleGetValue2);
            if((dirtyFlags & 0xccL) != 0) {
                if(vmIsFatherVisibleGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xc9L) != 0) {
                if(vmIsFatherVisibleGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            }
            // A null entrance LiveData or value leaves the login comparison false.
            if ((dirtyFlags & 0xf0L) != 0) {
                if (vm != null) {
                    // read Vm.entrance
                    vmEntrance = vm.getEntrance();
                }
                updateLiveDataRegistration(4, vmEntrance);

                if (vmEntrance != null) {
                    // read Vm.entrance.getValue()
                    vmEntranceGetValue = vmEntrance.getValue();
                }
            }
            // This value enables btnInSelected, and a null value unboxes to false, which disables
            // it.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    // read Vm.isSelected
                    vmIsSelected = vm.isSelected();
                }
                updateLiveDataRegistration(5, vmIsSelected);

                if (vmIsSelected != null) {
                    // read Vm.isSelected.getValue()
                    vmIsSelectedGetValue1 = vmIsSelected.getValue();
                }

                androidxDatabindingViewDataBindingSafeUnboxVmIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectedGetValue1);
            }
        }

        // Comparison runs on the entrance value, so a null entrance counts as not login. If it
        // matches, btnInUnselected becomes VISIBLE with text enter_app on btnInSelected; otherwise
        // GONE with text confirm.
        if((dirtyFlags & 0xf0L) != 0) {
            java.lang.String vmEntranceLOGINGetValue = com.obvovex.zaozi.ui.identity.Entrance.LOGIN.getValue();
            if(vmEntranceGetValue != null) {
                // read Vm.entrance.getValue().equals(Entrance.LOGIN.value)
                vmEntranceLOGINGetValueEquals = vmEntranceGetValue.equals(vmEntranceLOGINGetValue);
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(vmEntranceLOGINGetValueEquals) {
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xf0L) != 0) {
                if(vmEntranceLOGINGetValueEquals) {
                        // Bit 0x80000, meaning login, triggers the isSelected re-read that decides
                        // the back image visibility.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(vmEntranceLOGINGetValueEquals) {
                        androidxDatabindingViewDataBindingSafeUnboxVmEntranceLOGINGetValueEqualsViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        androidxDatabindingViewDataBindingSafeUnboxVmEntranceLOGINGetValueEqualsViewVISIBLEViewGONE = android.view.View.GONE;
                }
                btnInSelectedAndroidStringVmEntranceLOGINGetValueJavaLangString405023232 = btnInSelected.getResources().getString(vmEntranceLOGINGetValueEquals ? R.string.enter_app : R.string.confirm);
            }
        }

        // mother or father not visible: alpha is needed for the unselected side
        if ((dirtyFlags & 0x11000L) != 0) {
                // When vmAlpha is null, the value read earlier in this pass is used. Example:
                // mother hidden, alpha value 0.5, so vmAlphaGetValue is 0.5 for tvMother.
                if (vm != null) {
                    // read Vm.alpha
                    vmAlpha = vm.getAlpha();
                }
                updateLiveDataRegistration(0, vmAlpha);

                vmAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAlpha != null ? vmAlpha.getValue() : vmAlphaGetValue1);
        }
        // Runs only when the father side is visible; when it is hidden, vmIsMotherVisibleGetValue
        // stays null and btnInUnselected stays unclickable.
        if ((dirtyFlags & 0x200L) != 0) {
            if (vm != null) {
                // read Vm.isMotherVisible
                vmIsMotherVisible = vm.isMotherVisible();
            }
            else {
                vmIsMotherVisible = null;
            }
            updateLiveDataRegistration(2, vmIsMotherVisible);

            if (vmIsMotherVisible != null) {
                // read Vm.isMotherVisible.getValue()
                vmIsMotherVisibleGetValue = vmIsMotherVisible.getValue();
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                if (vm != null) {
                    // read Vm.isSelected
                    vmIsSelected = vm.isSelected();
                }
                updateLiveDataRegistration(5, vmIsSelected);

                // Falls back to the value read earlier if the LiveData is null; the negation below
                // turns a false isSelected on login into true.
                androidxDatabindingViewDataBindingSafeUnboxVmIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelected != null ? vmIsSelected.getValue() : vmIsSelectedGetValue1);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(Vm.isSelected.getValue())
            vmIsSelectedGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmIsSelectedGetValue;
        }
        if ((dirtyFlags & 0xccL) != 0) {
                // read isFatherVisible ? isMotherVisible : false
                btnInUnselectedClickable = androidx.databinding.ViewDataBinding.safeUnbox(((vmIsFatherVisibleGetValue) ? (vmIsMotherVisibleGetValue) : (false)));
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // Example with alpha 0.3: mother visible gives 1.0f, mother hidden gives 0.3f; the
            // father alpha below follows the same rule.
            tvMotherAlpha = vmIsMotherVisibleGetValue1 ? 1.0f : vmAlphaGetValue;
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            tvFatherAlpha = vmIsFatherVisibleGetValue ? 1.0f : vmAlphaGetValue;
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            // Outside login the flag is forced false, so the back image is always VISIBLE there.
            if (!vmEntranceLOGINGetValueEquals) {
                vmIsSelectedGetValue = false;
            }
            if(vmIsSelectedGetValue) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            // back button is hidden on login while nothing is selected
            if(vmIsSelectedGetValue) {
                mboundView1Visibility = android.view.View.GONE;
            } else {
                mboundView1Visibility = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // btnInSelected is enabled exactly when isSelected holds.
            this.btnInSelected.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsSelectedGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // btnInSelected calls identitySelectClick and the back image calls backClick; tvFather
            // and tvMother share the identityClick listener.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.btnInSelected, androidViewViewOnClickListener4);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView1, androidViewViewOnClickListener1);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvFather, androidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvMother, androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Applies the login-dependent text and the VISIBLE or GONE state computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnInSelected, btnInSelectedAndroidStringVmEntranceLOGINGetValueJavaLangString405023232);
            this.btnInUnselected.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmEntranceLOGINGetValueEqualsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // View.setAlpha is available only from API 11, hence the SDK check.
            if (getBuildSdkInt() >= 11) {

                    this.btnInUnselected.setAlpha(vmAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0xccL) != 0) {
            // Attaches the unselect listener and sets clickability from the flag computed from
            // father and mother visibility.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnInUnselected, androidViewViewOnClickListener2, btnInUnselectedClickable);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            if (getBuildSdkInt() >= 11) {

                    this.tvFather.setAlpha(tvFatherAlpha);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Mask 0xc8 leaves out the alpha bit, because enabled state depends only on father
            // visibility.
            this.tvFather.setEnabled(vmIsFatherVisibleGetValue);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            if (getBuildSdkInt() >= 11) {

                    this.tvMother.setAlpha(tvMotherAlpha);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // tvMother is enabled exactly when the mother side is visible.
            this.tvMother.setEnabled(vmIsMotherVisibleGetValue1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.identity.vm.IdentityVM value;
        /**
         * Returning null for a null vm makes executeBindings hand the view no listener rather than
         * one with no target.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.identity.vm.IdentityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used by both tvFather and tvMother.
            this.value.identityClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.identity.vm.IdentityVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.identity.vm.IdentityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to btnInUnselected together with its clickable flag.
            this.value.identityUnSelectClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.identity.vm.IdentityVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.identity.vm.IdentityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the back ImageView at slot 1.
            this.value.backClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.identity.vm.IdentityVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.identity.vm.IdentityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to btnInSelected.
            this.value.identitySelectClick(arg0);
        }
    }
    // dirty flag: bits 0-5 are the vm LiveData fields, bit 6 is vm, bit 7 rebinds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
