/*
 * Binds a user profile layout to a UserProfileVM and a UserAModel, driving the avatar and header
 * background images, the settings button's visibility and click, another title button's
 * visibility, and an included info card. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then refreshes only the views whose inputs changed. The included card binding gets
 * the same user, view model and lifecycle owner, and its own pending bindings run at the end of
 * each pass.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class UserProfileFragmentBindingImpl extends UserProfileFragmentBinding  {

    /**
     * Describes the one included layout: the view at binding index 2 hosts the info card layout,
     * whose binding lands at index 6 of the 16-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to their slots in the bindings array, indexes 7
     * through 15, so the constructor can hand them to the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"user_profile_card_info_layout"},
            new int[] {6},
            new int[] {R.layout.user_profile_card_info_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 7);
        sViewsWithIds.put(R.id.fake_status_bar2, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.app_title_bar, 11);
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.app_bar_tab_container, 13);
        sViewsWithIds.put(R.id.app_bar_tab, 14);
        sViewsWithIds.put(R.id.vp_tab, 15);
    }
    /**
     * A single click listener created on first need and reused across rebinds; only its target
     * view model is swapped through setValue.
     */
    private OnClickListenerImpl mVmOnSettingClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    private final androidx.appcompat.widget.AppCompatImageButton mboundView3;

    public UserProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 16-entry array, using sIncludes and
        // sViewsWithIds to place the included binding and the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases, 0 to 2, that
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.obvovex.zaozi.widget.navigationtab.NavigationTab) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (quateria.core.statusbar.FakeStatusBar) bindings[7]
            , (quateria.core.statusbar.FakeStatusBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.obvovex.zaozi.databinding.UserProfileCardInfoLayoutBinding) bindings[6]
            , (com.obvovex.zaozi.widget.core.ZMRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Each bound view's tag is reset to null once its reference is held.
        this.appBarLayoutBackground.setTag(null);
        this.ibTitleSetting.setTag(null);
        this.icHdAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Starts with every input marked dirty so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; bit 0x20 is in
                // every mask executeBindings tests (0x2a, 0x28, 0x30, 0x29), so it forces a full
                // refresh.
                mDirtyFlags = 0x20L;
        }
        // The included card is invalidated as well, so its views refresh on the same pass.
        includeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any dirty bit is set here or if the included card binding still
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setVm and id 6 to setUser; any other id returns false so the caller knows
        // the variable does not belong to this layout, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.user.UserProfileVM) variable);
        }
        else if (6 == variableId) {
            setUser((com.obvovex.zaozi.model.UserAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvovex.zaozi.ui.user.UserProfileVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks the view model as replaced: both LiveData are read again, the click
            // listener is rebuilt and the card receives the new view model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers under the same id that setVariable maps to the view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obvovex.zaozi.model.UserAModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x10 re-runs both icon images and hands the new user to the card.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData bound inside the included card is observed under the same
        // lifecycle.
        includeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 is
        // isSelf, 1 is showNavigationBack, 2 is the included card; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSelf((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowNavigationBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncludeInfo((com.obvovex.zaozi.databinding.UserProfileCardInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSelf(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelf, int fieldId) {
        // Only field id 0 counts as a change here; it sets bit 0x1 so the next pass reruns the
        // isSelf branch alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowNavigationBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowNavigationBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInfo(com.obvovex.zaozi.databinding.UserProfileCardInfoLayoutBinding IncludeInfo, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowNavigationBackGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelf = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSelfGetValue = null;
        com.obvovex.zaozi.ui.user.UserProfileVM Vm = mVm;
        java.lang.String userIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSelfGetValueJavaLangBooleanFalseVmShowNavigationBackGetValue = false;
        com.obvovex.zaozi.model.UserAModel User = mUser;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowNavigationBack = null;
        OnClickListenerImpl vmOnSettingClickAndroidViewViewOnClickListener = null;

        // Mask 0x2a fires when the showNavigationBack LiveData changes (0x2), the view model is
        // replaced (0x8) or everything is invalidated (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {



                if (Vm != null) {
                    // read Vm.showNavigationBack
                    VmShowNavigationBack = Vm.getShowNavigationBack();
                }
            // Registers the current LiveData under field id 1, so its later value changes reach
            // onChangeVmShowNavigationBack.
            updateLiveDataRegistration(1, VmShowNavigationBack);


                // With no view model or no LiveData the flag keeps its false default, and
                // safeUnbox turns a null value into false as well.
                if (VmShowNavigationBack != null) {
                    // read Vm.showNavigationBack.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmShowNavigationBackGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmShowNavigationBack.getValue());
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // When Vm is null this stays skipped, the local listener stays null and setOnClick
                // below receives null.
                if (Vm != null) {
                    // read (Vm::onSettingClick)
                    vmOnSettingClickAndroidViewViewOnClickListener = (((mVmOnSettingClickAndroidViewViewOnClickListener == null) ? (mVmOnSettingClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnSettingClickAndroidViewViewOnClickListener).setValue(Vm));
                }
        }
        // Mask 0x30 fires on a new user (0x10) or full invalidation; a null user leaves userIcon
        // null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (User != null) {
                    // read User.icon
                    userIcon = User.getIcon();
                }
        }
        // Mask 0x29 fires when isSelf changes (0x1), the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x29L) != 0) {



                if (Vm != null) {
                    // read Vm.isSelf
                    VmIsSelf = Vm.isSelf();
                }
            // Registers isSelf under field id 0 so its value changes reach onChangeVmIsSelf.
            updateLiveDataRegistration(0, VmIsSelf);


                if (VmIsSelf != null) {
                    // read Vm.isSelf.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmIsSelfGetValue = VmIsSelf.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isSelf.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsSelfGetValueJavaLangBooleanFalseVmShowNavigationBackGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmIsSelfGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // Both images load from the same icon value; the header background call also
                // passes a transparent color drawable as its third argument.
                com.obvovex.core.mvvm.BindingAdaptersKt.bindImage(this.appBarLayoutBackground, userIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.appBarLayoutBackground, R.color.color_transparent)));
                com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.icHdAvatar, userIcon);
                // The card receives the same user object; its own bindings run through
                // executeBindingsOn at the end of this method.
                this.includeInfo.setUser(User);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.ibTitleSetting, vmOnSettingClickAndroidViewViewOnClickListener);
                this.includeInfo.setVm(Vm);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // The settings button gets true only when isSelf holds true; a null view model,
                // null LiveData or null value all give false.
                com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.ibTitleSetting, androidxDatabindingViewDataBindingSafeUnboxVmIsSelfGetValueJavaLangBooleanFalseVmShowNavigationBackGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // The other title button follows showNavigationBack the same way, false when any
                // link in the chain is null.
                com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmShowNavigationBackGetValue);
        }
        // Runs the included card's pending bindings after its inputs were set above, so it sees
        // this pass's user and view model.
        executeBindingsOn(includeInfo);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that receives clicks, replaced whenever a rebind handles a new view model.
         */
        private com.obvovex.zaozi.ui.user.UserProfileVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.user.UserProfileVM value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's settings handler.
            this.value.onSettingClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): Vm.isSelf
        flag 1 (0x2L): Vm.showNavigationBack
        flag 2 (0x4L): includeInfo
        flag 3 (0x8L): Vm
        flag 4 (0x10L): User
        flag 5 (0x20L): null
    flag mapping end*/
}
