/*
 * Keeps a profile-editing screen's views in step with a UserProfileEditVM. An avatar image and
 * five text views show fields of the view model's LiveData user, and five row containers pass
 * their clicks to the view model. Two things mark work to do: setData, and changes reported by the
 * observed LiveData. Each sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * copies and clears those bits and re-applies only the groups they cover. Bit 0x1 is the user
 * LiveData, 0x2 the view model and 0x4 a full invalidation; the user fields depend on all three
 * bits, while the click listeners depend only on 0x2 and 0x4.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class UserProfileEditFragmentBindingImpl extends UserProfileEditFragmentBinding  {

    /**
     * A null value means mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The g_avatar view has an id but no binding expression, so it gets its own slot, 12, in
        // the bindings array, and the constructor hands that slot to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g_avatar, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl4 mDataOnAddressClickAndroidViewViewOnClickListener;
    /**
     * Each of these five listener fields is created the first time a non-null view model is bound
     * and is reused afterwards; a later rebind only changes the view model it calls into.
     */
    private OnClickListenerImpl mDataOnBirthdayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataOnNicknameClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataOnSexClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDataOnSignatureClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 13-slot array, indices 0 to 12, which
     * the private constructor then reads.
     */
    public UserProfileEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserProfileEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, index 0, which executeBindings uses to
        // watch data.user.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            );
        // Slots 0 to 11 hold the views that carry binding expressions, so the indices here must
        // match the ones executeBindings reads from the fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each cached view's tag is cleared once it has been captured here, so the tag no longer
        // holds the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to root, so a later lookup of the binding for that view returns this
        // object.
        setRootTag(root);
        // Sets the 0x4 bit, so the first pass applies every view even if setData is never called;
        // with no data, all texts and the avatar get null and every listener is removed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned here, not ORed in: 0x4 is inside both the 0x7 and 0x6
                // masks, so any bits already pending would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings use when
        // they write them.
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
        // 1 is the variable id of "data"
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.user.UserProfileEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.user.UserProfileEditVM Data) {
        // mData is stored before the flag is raised, so the pass that follows reads the new view
        // model.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls inside both masks, so a new view model refreshes the user fields and
            // rebuilds all five listeners.
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding that property id 1, data, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, the data.user LiveData; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataUser((androidx.lifecycle.LiveData<com.obvovex.zaozi.model.UserAModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataUser(androidx.lifecycle.LiveData<com.obvovex.zaozi.model.UserAModel> DataUser, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and is applied in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserPersonalSignature = null;
        com.obvovex.zaozi.ui.user.UserProfileEditVM data = mData;
        java.lang.String dataUserAddress = null;
        java.lang.String dataUserName = null;
        java.lang.String dataUserGender = null;
        androidx.lifecycle.LiveData<com.obvovex.zaozi.model.UserAModel> dataUser = null;
        com.obvovex.zaozi.model.UserAModel dataUserValue = null;
        java.lang.String dataUserIcon = null;
        java.util.Date dataUserBirthday = null;
        OnClickListenerImpl dataOnBirthdayClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dataOnSignatureClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 dataOnSexClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 dataOnNicknameClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 dataOnAddressClickAndroidViewViewOnClickListener = null;

        // Example: after setData the flags are 0x2, and 0x2 & 0x7 is non-zero, so the fields are
        // read, and 0x2 & 0x6 is non-zero, so the listeners are built too. After a LiveData change
        // the flags are 0x1, so only the fields are read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.user
                    dataUser = data.getUser();
                }
                // This is called even when dataUser is null, so slot 0 stops observing the
                // previous LiveData and watches only the current one, or nothing.
                updateLiveDataRegistration(0, dataUser);

                if (dataUser != null) {
                    // read data.user.value
                    dataUserValue = dataUser.getValue();
                }

                // When the LiveData has no value yet, every field stays null, so the views below
                // are cleared rather than left showing the previous user.
                if (dataUserValue != null) {
                    // read data.user.value.personalSignature
                    dataUserPersonalSignature = dataUserValue.getPersonalSignature();
                    // read data.user.value.icon
                    dataUserIcon = dataUserValue.getIcon();
                    // read data.user.value.birthday
                    dataUserBirthday = dataUserValue.getBirthday();
                    // read data.user.value.address
                    dataUserAddress = dataUserValue.getAddress();
                    // read data.user.value.name
                    dataUserName = dataUserValue.getName();
                    // read data.user.value.gender
                    dataUserGender = dataUserValue.getGender();
                }
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null view model all five listeners stay null, so setOnClick receives
                    // null for each row.
                    if (data != null) {
                        // read data::onBirthdayClick
                        dataOnBirthdayClickAndroidViewViewOnClickListener = (((mDataOnBirthdayClickAndroidViewViewOnClickListener == null) ? (mDataOnBirthdayClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnBirthdayClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::onSignatureClick
                        dataOnSignatureClickAndroidViewViewOnClickListener = (((mDataOnSignatureClickAndroidViewViewOnClickListener == null) ? (mDataOnSignatureClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataOnSignatureClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::onSexClick
                        dataOnSexClickAndroidViewViewOnClickListener = (((mDataOnSexClickAndroidViewViewOnClickListener == null) ? (mDataOnSexClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataOnSexClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::onNicknameClick
                        dataOnNicknameClickAndroidViewViewOnClickListener = (((mDataOnNicknameClickAndroidViewViewOnClickListener == null) ? (mDataOnNicknameClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataOnNicknameClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::onAddressClick
                        dataOnAddressClickAndroidViewViewOnClickListener = (((mDataOnAddressClickAndroidViewViewOnClickListener == null) ? (mDataOnAddressClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDataOnAddressClickAndroidViewViewOnClickListener).setValue(data));
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar gets the icon string through a circular-image adapter, and the birthday
            // goes to bindDateYMD as a Date rather than as text.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.mboundView1, dataUserIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataUserPersonalSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataUserName);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindDateYMD(this.mboundView5, dataUserBirthday);
            // The gender string goes through bindGenderText instead of a plain setText.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindGenderText(this.mboundView7, dataUserGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataUserAddress);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The row containers are at even slots with their text views one slot after: 2
            // nickname, 4 birthday, 6 sex, 8 address and 10 signature.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView10, dataOnSignatureClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataOnNicknameClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView4, dataOnBirthdayClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView6, dataOnSexClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView8, dataOnAddressClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileEditVM value;
        /**
         * setValue returns null for a null view model, so the row gets no listener rather than one
         * whose onClick would dereference null; otherwise it returns this same reused instance.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.user.UserProfileEditVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // Passes the clicked view through to the view model's birthday handler.
             this.value.onBirthdayClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it calls onSignatureClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileEditVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.user.UserProfileEditVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onSignatureClick(arg0); 
        }
    }
    /**
     * Same pattern, but it calls onSexClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileEditVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.user.UserProfileEditVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onSexClick(arg0); 
        }
    }
    /**
     * Same pattern, but it calls onNicknameClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileEditVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.user.UserProfileEditVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onNicknameClick(arg0); 
        }
    }
    /**
     * Same pattern, but it calls onAddressClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.UserProfileEditVM value;
        public OnClickListenerImpl4 setValue(com.obvovex.zaozi.ui.user.UserProfileEditVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onAddressClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.user
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
