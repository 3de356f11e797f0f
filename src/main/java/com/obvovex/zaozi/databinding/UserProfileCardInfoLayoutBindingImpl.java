/*
 * Binds a user profile card layout to two variables, a UserProfileVM and a UserAModel, and tracks
 * which inputs changed in the bitmask mDirtyFlags. The setters and the LiveData observer for the
 * view model's isSelf each set a bit and request a rebind. executeBindings later takes and clears
 * the mask under the object lock and refreshes only the views whose inputs changed. User data
 * drives the name, avatar, gender icon, counters and the edit/follow buttons. The view model
 * supplies six click listeners, and its isSelf value shows or hides the draft entry and a divider.
 * The constructor maps all 21 views before invalidateAll schedules the first full pass.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class UserProfileCardInfoLayoutBindingImpl extends UserProfileCardInfoLayoutBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 16–20 of the bindings array; these views carry an id but no
        // binding expression, so mapBindings finds them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_title_bar_root, 16);
        sViewsWithIds.put(R.id.g_user_info, 17);
        sViewsWithIds.put(R.id.divider1, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.tv_draft_label, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnEditProfileClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmOnFansClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOnCollectionClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mVmOnMyFollowClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mVmOnDraftBoxClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mVmOnFollowClickAndroidViewViewOnClickListener;

    public UserProfileCardInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 21-slot array (indices 0–20), which the private
        // constructor below unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UserProfileCardInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the single LiveData vm.isSelf, which uses local
        // field id 0 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views that have expressions; the id-only views in slots 16–20
        // keep their tags.
        this.actEdit.setTag(null);
        this.actFollow.setTag(null);
        this.divider3.setTag(null);
        this.gDraft.setTag(null);
        this.gFavor.setTag(null);
        this.gFollow.setTag(null);
        this.gFollower.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivSex.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag-3 bit 0x8. Every mask tested in executeBindings
                // (0xa, 0xb, 0xc) includes 0x8, so the next pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. mDirtyFlags starts as all ones, so a pass is
            // pending from creation until executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids follow the comment below. An unknown id changes nothing and returns false, which
        // tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 5: vm, 6: user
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
        // The field is written before the lock. Bit 0x2 makes the next pass re-read vm.isSelf,
        // move the LiveData observer and rebuild the listeners. notifyPropertyChanged(5) informs
        // observers of this binding's vm property.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obvovex.zaozi.model.UserAModel User) {
        // Bit 0x4 selects every user-driven view through mask 0xc. It does not touch the listeners
        // or the draft visibility.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the vm.isSelf LiveData registered in
        // executeBindings. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSelf((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSelf(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelf, int fieldId) {
        // Only field id 0 is handled. It sets bit 0x1, which is part of mask 0xb, so the next pass
        // re-reads isSelf and updates divider3 and gDraft. Returning true requests that rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means that changes made while this pass runs set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals. Every derived local keeps its default (null, 0
        // or false) when its source is null or its mask bit is clear.
        com.obvovex.zaozi.ui.user.UserProfileVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelf = null;
        com.obvovex.zaozi.model.UserAModel user = mUser;
        OnClickListenerImpl1 vmOnFansClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnCollectionClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmOnDraftBoxClickAndroidViewViewOnClickListener = null;
        boolean userGenderMALE = false;
        java.lang.String userGender = null;
        int userAttention = 0;
        boolean userGenderFEMALEUserGenderMALE = false;
        OnClickListenerImpl5 vmOnFollowClickAndroidViewViewOnClickListener = null;
        java.lang.String userPersonalSignature = null;
        boolean vmIsSelfBoolean = false;
        int userFans = 0;
        java.lang.String userCity = null;
        OnClickListenerImpl3 vmOnMyFollowClickAndroidViewViewOnClickListener = null;
        java.lang.String userName = null;
        android.graphics.drawable.Drawable ivSexDrawable = null;
        boolean userFollow = false;
        int userFavorNum = 0;
        java.lang.String userIcon = null;
        OnClickListenerImpl vmOnEditProfileClickAndroidViewViewOnClickListener = null;
        boolean userIsSelf2 = false;
        boolean userGenderFEMALE = false;
        boolean userIsSelf = false;

        // 0xb is vm.isSelf (0x1), vm (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm::isSelf
                    vmIsSelf = vm.isSelf();
                }
                // Runs on every matching pass, so replacing vm moves observation to the new vm's
                // isSelf. vmIsSelf stays null when vm is null.
                updateLiveDataRegistration(0, vmIsSelf);


                // Listeners are rebuilt only when vm itself changed or everything was invalidated
                // (0xa). With a null vm they stay null, and setOnClick later receives null.
                if ((dirtyFlags & 0xaL) != 0 && vm != null) {
                    // read vm::onEditProfileClick
                    vmOnEditProfileClickAndroidViewViewOnClickListener = (((mVmOnEditProfileClickAndroidViewViewOnClickListener == null) ? (mVmOnEditProfileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnEditProfileClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onFansClick
                    vmOnFansClickAndroidViewViewOnClickListener = (((mVmOnFansClickAndroidViewViewOnClickListener == null) ? (mVmOnFansClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnFansClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onCollectionClick
                    vmOnCollectionClickAndroidViewViewOnClickListener = (((mVmOnCollectionClickAndroidViewViewOnClickListener == null) ? (mVmOnCollectionClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnCollectionClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onMyFollowClick
                    vmOnMyFollowClickAndroidViewViewOnClickListener = (((mVmOnMyFollowClickAndroidViewViewOnClickListener == null) ? (mVmOnMyFollowClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnMyFollowClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onDraftBoxClick
                    vmOnDraftBoxClickAndroidViewViewOnClickListener = (((mVmOnDraftBoxClickAndroidViewViewOnClickListener == null) ? (mVmOnDraftBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmOnDraftBoxClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onFollowClick
                    vmOnFollowClickAndroidViewViewOnClickListener = (((mVmOnFollowClickAndroidViewViewOnClickListener == null) ? (mVmOnFollowClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmOnFollowClickAndroidViewViewOnClickListener).setValue(vm));
                }


                // read vm::isSelf.getValue()
                vmIsSelfBoolean = androidx.databinding.ViewDataBinding.safeUnbox((vmIsSelf != null) ? vmIsSelf.getValue() : null);
        }
        // 0xc is user (0x4) or a full invalidate (0x8). With a null user, the strings stay null,
        // the counts stay 0, and follow and isSelf stay false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.icon
                    userIcon = user.getIcon();
                    // read user.follow
                    userFollow = user.getFollow();
                    // read user.favorNum
                    userFavorNum = user.getFavorNum();
                    // read user.gender
                    userGender = user.getGender();
                    // read user.attention
                    userAttention = user.getAttention();
                    // read user.city
                    userCity = user.getCity();
                    // read user.personalSignature
                    userPersonalSignature = user.getPersonalSignature();
                    // read user.fans
                    userFans = user.getFans();
                    // read user.isSelf
                    userIsSelf = user.isSelf();
                }


                // read user.gender.equalsIgnoreCase("FEMALE")
                if (userGender != null) {

                    // The comparison ignores case, so "female" and "Female" both match. A null
                    // gender leaves this false.
                    userGenderFEMALE = userGender.equalsIgnoreCase("FEMALE");
                }
            // The gender result is stored in the local-only bits 0x10–0x80. They never reach
            // mDirtyFlags and here only decide whether the MALE test below runs. Just below,
            // userIsSelf2 negates user.isSelf for actFollow, and the sex drawable picks the female
            // icon only for FEMALE; any other gender, null included, gets the male icon.
            if((dirtyFlags & 0xcL) != 0) {
                if(userGenderFEMALE) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read !user.isSelf
            userIsSelf2 = !(userIsSelf);


            // read user.gender.equalsIgnoreCase("FEMALE") ? @drawable/ic_sex_female : @drawable/ic_sex_male
            ivSexDrawable = userGenderFEMALE ? getDrawableFromResource(ivSex, R.drawable.ic_sex_female) : getDrawableFromResource(ivSex, R.drawable.ic_sex_male);
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // read user.gender.equalsIgnoreCase("MALE")
            if (userGender != null) {

                // Reached only when gender is not FEMALE (bit 0x40). "male" gives true, while
                // "unknown" or null gives false.
                userGenderMALE = userGender.equalsIgnoreCase("MALE");
            }
        }
        // The icon shows only for a recognised gender. With "unknown", FEMALE and MALE are both
        // false, so ivSex is gone even though the male drawable was set.
        if ((dirtyFlags & 0xcL) != 0) {
                // read user.gender.equalsIgnoreCase("FEMALE") ? true : user.gender.equalsIgnoreCase("MALE")
                userGenderFEMALEUserGenderMALE = userGenderFEMALE ? true : userGenderMALE;
        }
        // Attaches the six listeners: edit to actEdit, follow to actFollow, draft box to gDraft,
        // collection to gFavor, my-follow to gFollow and fans to gFollower.
        if ((dirtyFlags & 0xaL) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.actEdit, vmOnEditProfileClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.actFollow, vmOnFollowClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.gDraft, vmOnDraftBoxClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.gFavor, vmOnCollectionClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.gFollow, vmOnMyFollowClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.gFollower, vmOnFansClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // actEdit and actFollow are mutually exclusive, and both follow user.isSelf rather
            // than vm.isSelf. A null user shows actFollow and hides actEdit.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.actEdit, userIsSelf);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setFollowState(this.actFollow, userFollow);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.actFollow, userIsSelf2);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, userIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSex, ivSexDrawable);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.ivSex, userGenderFEMALEUserGenderMALE);
            // The counters are fans in mboundView11, favorNum in mboundView13 and attention in
            // mboundView9. A null user shows 0 for each.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindNumberText(this.mboundView11, userFans);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindNumberText(this.mboundView13, userFavorNum);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindNumberText(this.mboundView9, userAttention);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, userPersonalSignature);
            // The city goes through bindTextWithVisible, while the name and signature use the
            // plain setText adapter.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindTextWithVisible(this.tvLocation, userCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
        // The draft entry and its divider depend on vm.isSelf. The value is false when vm, its
        // LiveData or the LiveData value is null, because safeUnbox turns null into false.
        if ((dirtyFlags & 0xbL) != 0) {

            // These use visible-or-invisible rather than gone, unlike actEdit, actFollow and ivSex
            // above.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrInvisible(this.divider3, vmIsSelfBoolean);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrInvisible(this.gDraft, vmIsSelfBoolean);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current vm and forwards clicks on actEdit to its onEditProfileClick.
         */
        private com.obvovex.zaozi.ui.user.UserProfileVM value;
        /**
         * Returns null for a null vm, so the view gets no listener; the instance still keeps the
         * null until the next setValue.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.user.UserProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEditProfileClick(arg0); 
        }
    }
    /**
     * Same pattern as above, forwarding clicks on gFollower to onFansClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.user.UserProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFansClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on gFavor to onCollectionClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.user.UserProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCollectionClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on gFollow to onMyFollowClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.user.UserProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMyFollowClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on gDraft to onDraftBoxClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileVM value;
        public OnClickListenerImpl4 setValue(com.obvovex.zaozi.ui.user.UserProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDraftBoxClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on actFollow to onFollowClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileVM value;
        public OnClickListenerImpl5 setValue(com.obvovex.zaozi.ui.user.UserProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFollowClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSelf
        flag 1 (0x2L): vm
        flag 2 (0x4L): user
        flag 3 (0x8L): null
        flag 4 (0x10L): user.gender is not "FEMALE"
        flag 5 (0x20L): user.gender is "FEMALE"
        flag 6 (0x40L): user.gender is not "FEMALE"
        flag 7 (0x80L): user.gender is "FEMALE"
    flag mapping end*/
}
