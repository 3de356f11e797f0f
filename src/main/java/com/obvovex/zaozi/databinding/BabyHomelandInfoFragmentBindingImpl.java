/*
 * Connects the baby homeland info layout to a BabyHomelandInfoVM. Five LiveData properties of the
 * view model drive text, text colour, enabled state and visibility of the views, and five click
 * handlers send taps back to the view model. Changes are recorded as bits in mDirtyFlags, which is
 * guarded by synchronized(this): setData sets the variable bit, onFieldChange sets one bit per
 * observed LiveData, and invalidateAll sets the all bit. requestRebind then leads to
 * executeBindings, which snapshots and clears the bits, recomputes only the values whose bits are
 * set, and writes them into the matching views.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

/**
 * The constructor receives nine mapped views. Slot 1 is the title bar, which the superclass keeps
 * as titleBarView; the others are kept as mboundView fields. Five LiveData slots, indices 0 to 4,
 * are observed for the view model.
 */
public class BabyHomelandInfoFragmentBindingImpl extends BabyHomelandInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so the mapBindings call in the public constructor is given no included
        // layouts and no extra id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Relationship row: it is enabled only while IsEditable is true, and its click goes to
     * relationshipClick on the view model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows the kinsfolk role name, coloured primary when editable and caption otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Nickname row: it is enabled with IsEditable, and its click goes to nicknameClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows the relatives nickname, using the same editable-dependent colour rule as mboundView3.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Only a click handler is bound here, calling personalHomePageClick.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Permission row: it is passed to bindVisibleOrGone with the IsViewPermission value, and its
     * click goes to permissionClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shows the raw Permission string.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    private OnClickListenerImpl mDataRelationshipClickAndroidViewViewOnClickListener;
    /**
     * This field and its neighbours cache one listener object per click target. Each is created on
     * the first pass with a non-null view model and then reused, re-pointed at the current view
     * model on later passes.
     */
    private OnClickListenerImpl1 mDataPersonalHomePageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataPermissionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataMoreClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDataNicknameClickAndroidViewViewOnClickListener;

    public BabyHomelandInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into a nine-slot array. The private constructor
        // casts indices 0 to 8 of that array into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BabyHomelandInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observation slots, matching the localFieldId values 0 to
        // 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.obvovex.zaozi.widget.TitleBarView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every mapped view's tag is reset to null. setRootTag below then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleBarView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before setData is called.
        // With mData null, that pass disables both rows, sets the texts to null, passes false to
        // both visibility setters and passes null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x40 lies inside every mask tested in
                // executeBindings, so it alone forces a full pass, and any narrower pending bits
                // would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones initial value that
            // invalidateAll replaces in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, the same id setData announces through notifyPropertyChanged. Any
        // other id returns false without touching state.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM Data) {
        // Null is accepted. It still sets bit 0x20, which lies in every section mask, so the next
        // pass rebinds every view and registers null in all five LiveData slots.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings: 0
        // is KinsfolkData, 1 IsEditable, 2 Permission, 3 IsViewPermission and 4 IsDeleteAble. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataKinsfolkData((androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.KinsfolkAModel>) object, fieldId);
            case 1 :
                return onChangeDataIsEditable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataPermission((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataIsViewPermission((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataIsDeleteAble((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataKinsfolkData(androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.KinsfolkAModel> Data, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other field ids leave the flags alone. Returning
        // true reports that a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same pattern as the KinsfolkData handler, setting bit 0x2 so only the IsEditable-driven work
     * reruns.
     */
    private boolean onChangeDataIsEditable(androidx.lifecycle.LiveData<java.lang.Boolean> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Same pattern, setting bit 0x4 so only the Permission text is recomputed.
     */
    private boolean onChangeDataPermission(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Same pattern, setting bit 0x8 for the permission row visibility.
     */
    private boolean onChangeDataIsViewPermission(androidx.lifecycle.LiveData<java.lang.Boolean> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Same pattern, setting bit 0x10 for the title bar more icon.
     */
    private boolean onChangeDataIsDeleteAble(androidx.lifecycle.LiveData<java.lang.Boolean> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared flags under the lock. A change that arrives while the
        // views are being updated then sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for values that are missing or whose section is skipped: false, null and 0.
        // Each is only written to a view under the same mask as the section that computes it.
        boolean dataIsViewPermissionGetBooleanTrue = false;
        java.lang.String dataPermissionGetValue = null;
        java.lang.String dataKinsfolkDataGetValueRoleName = null;
        int dataIsEditableGetBooleanTrueTextViewColorPrimaryTextViewColorCaption = 0;
        int dataIsEditableGetBooleanTrueTextViewColorPrimaryTextViewColorCaption1 = 0;
        boolean dataIsDeleteAbleGetBooleanTrue = false;
        boolean dataIsEditableGetBooleanTrue = false;
        android.view.View.OnClickListener dataPermissionClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataNicknameClickAndroidViewViewOnClickListener = null;
        java.lang.String dataKinsfolkDataGetValueRelativesNickname = null;
        com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM data = mData;
        android.view.View.OnClickListener dataMoreClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataRelationshipClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataPersonalHomePageClickAndroidViewViewOnClickListener = null;

        // 0x7f covers bits 0 to 6. Every apply mask below is a subset of it, so when it is clear
        // nothing is computed and nothing is written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 means the view model was replaced or everything was invalidated. The listeners
            // depend only on the view model, not on any LiveData.
            if ((dirtyFlags & 0x60L) != 0) {
                    // With a null view model, all five listeners stay null, and null is what the
                    // click setters receive.
                    if (data != null) {
                        // read Data::relationshipClick
                        dataRelationshipClickAndroidViewViewOnClickListener = (((mDataRelationshipClickAndroidViewViewOnClickListener == null) ? (mDataRelationshipClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataRelationshipClickAndroidViewViewOnClickListener).setValue(data));
                        // read Data::nicknameClick
                        dataNicknameClickAndroidViewViewOnClickListener = (((mDataNicknameClickAndroidViewViewOnClickListener == null) ? (mDataNicknameClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDataNicknameClickAndroidViewViewOnClickListener).setValue(data));
                        // read Data::personalHomePageClick
                        dataPersonalHomePageClickAndroidViewViewOnClickListener = (((mDataPersonalHomePageClickAndroidViewViewOnClickListener == null) ? (mDataPersonalHomePageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataPersonalHomePageClickAndroidViewViewOnClickListener).setValue(data));
                        // read Data::permissionClick
                        dataPermissionClickAndroidViewViewOnClickListener = (((mDataPermissionClickAndroidViewViewOnClickListener == null) ? (mDataPermissionClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataPermissionClickAndroidViewViewOnClickListener).setValue(data));
                        // read Data::moreClick
                        dataMoreClickAndroidViewViewOnClickListener = (((mDataMoreClickAndroidViewViewOnClickListener == null) ? (mDataMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataMoreClickAndroidViewViewOnClickListener).setValue(data));
                    }
            }


            // Runs when KinsfolkData changed (0x1), the view model changed (0x20) or everything
            // was invalidated (0x40). Example: posting a new KinsfolkAModel sets only 0x1, so only
            // this section and the text block for mboundView3 and mboundView5 run.
            if ((dirtyFlags & 0x61L) != 0) {


                    // read Data::KinsfolkData
                    androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.KinsfolkAModel> dataKinsfolkData = null;

                    if (data != null) {
                        // read Data.KinsfolkData
                        dataKinsfolkData = data.getKinsfolkData();
                    }
                    // Points slot 0 at the current LiveData, or at null when there is none, so
                    // later emissions return through onFieldChange with localFieldId 0. This runs
                    // even when data is null.
                    updateLiveDataRegistration(0, dataKinsfolkData);


                    // A null LiveData, a null value or null fields all leave both strings null,
                    // and those nulls are what the two TextViews receive.
                    if (dataKinsfolkData != null) {
                        // read Data.KinsfolkData.getValue()
                        com.obvovex.zaozi.ui.baby.model.KinsfolkAModel dataKinsfolkDataGetValue = dataKinsfolkData.getValue();


                        if (dataKinsfolkDataGetValue != null) {
                            // read Data.KinsfolkData.getValue().getRoleName()
                            dataKinsfolkDataGetValueRoleName = dataKinsfolkDataGetValue.getRoleName();
                            // read Data.KinsfolkData.getValue().getRelativesNickname()
                            dataKinsfolkDataGetValueRelativesNickname = dataKinsfolkDataGetValue.getRelativesNickname();
                        }
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read Data::IsEditable
                    androidx.lifecycle.LiveData<java.lang.Boolean> dataIsEditable = null;
                    // read Data.IsEditable.getValue()
                    java.lang.Boolean dataIsEditableGetValue = null;
                    // read Data.IsEditable.getValue().booleanValue()
                    boolean dataIsEditableGetValueBooleanValue = false;

                    // A missing LiveData or a null Boolean falls through to false.
                    if (data != null) {
                        // read Data.IsEditable
                        dataIsEditable = data.isEditable();
                    }
                    updateLiveDataRegistration(1, dataIsEditable);


                    if (dataIsEditable != null) {
                        // read Data.IsEditable.getValue()
                        dataIsEditableGetValue = dataIsEditable.getValue();
                    }

                    if (dataIsEditableGetValue != null) {
                        // read Data.IsEditable.getValue().booleanValue()
                        dataIsEditableGetValueBooleanValue = dataIsEditableGetValue.booleanValue();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(dataIsEditableGetValueBooleanValue) {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read Data.IsEditable.getValue().booleanValue() ? R.color.text_color_primary : R.color.text_color_caption
                    dataIsEditableGetBooleanTrueTextViewColorPrimaryTextViewColorCaption = ((dataIsEditableGetValueBooleanValue) ? (getColorFromResource(mboundView3, R.color.text_color_primary)) : (getColorFromResource(mboundView3, R.color.text_color_caption)));
                    dataIsEditableGetBooleanTrue = dataIsEditableGetValueBooleanValue;
                    // read Data.IsEditable.getValue().booleanValue() ? R.color.text_color_primary : R.color.text_color_caption
                    dataIsEditableGetBooleanTrueTextViewColorPrimaryTextViewColorCaption1 = ((dataIsEditableGetBooleanTrue) ? (getColorFromResource(mboundView5, R.color.text_color_primary)) : (getColorFromResource(mboundView5, R.color.text_color_caption)));
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    // read Data::Permission
                    androidx.lifecycle.MutableLiveData<java.lang.String> dataPermission = null;

                    // The string is passed to mboundView8 unchanged. A null LiveData or a null
                    // value yields null text.
                    if (data != null) {
                        // read Data.Permission
                        dataPermission = data.getPermission();
                    }
                    updateLiveDataRegistration(2, dataPermission);


                    if (dataPermission != null) {
                        // read Data.Permission.getValue()
                        dataPermissionGetValue = dataPermission.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    // read Data::IsViewPermission
                    androidx.lifecycle.LiveData<java.lang.Boolean> dataIsViewPermission = null;
                    // read Data.IsViewPermission.getValue()
                    java.lang.Boolean dataIsViewPermissionGetValue = null;
                    // read Data.IsViewPermission.getValue().booleanValue()
                    boolean dataIsViewPermissionGetValueBooleanValue = false;

                    // A missing LiveData or a null Boolean counts as false, and that false is what
                    // bindVisibleOrGone receives.
                    if (data != null) {
                        // read Data.IsViewPermission
                        dataIsViewPermission = data.isViewPermission();
                    }
                    updateLiveDataRegistration(3, dataIsViewPermission);


                    if (dataIsViewPermission != null) {
                        // read Data.IsViewPermission.getValue()
                        dataIsViewPermissionGetValue = dataIsViewPermission.getValue();
                    }


                    if (dataIsViewPermissionGetValue != null) {
                        // read Data.IsViewPermission.getValue().booleanValue()
                        dataIsViewPermissionGetValueBooleanValue = dataIsViewPermissionGetValue.booleanValue();
                    }


                    dataIsViewPermissionGetBooleanTrue = dataIsViewPermissionGetValueBooleanValue;
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    // read Data::IsDeleteAble
                    androidx.lifecycle.LiveData<java.lang.Boolean> dataIsDeleteAble = null;
                    // read Data.IsDeleteAble.getValue()
                    java.lang.Boolean dataIsDeleteAbleGetValue = null;
                    // read Data.IsDeleteAble.getValue().booleanValue()
                    boolean dataIsDeleteAbleGetValueBooleanValue = false;

                    // Feeds setMoreVisible on the title bar. A missing LiveData or a null Boolean
                    // counts as false.
                    if (data != null) {
                        // read Data.IsDeleteAble
                        dataIsDeleteAble = data.isDeleteAble();
                    }
                    updateLiveDataRegistration(4, dataIsDeleteAble);


                    if (dataIsDeleteAble != null) {
                        // read Data.IsDeleteAble.getValue()
                        dataIsDeleteAbleGetValue = dataIsDeleteAble.getValue();
                    }


                    if (dataIsDeleteAbleGetValue != null) {
                        // read Data.IsDeleteAble.getValue().booleanValue()
                        dataIsDeleteAbleGetValueBooleanValue = dataIsDeleteAbleGetValue.booleanValue();
                    }


                    dataIsDeleteAbleGetBooleanTrue = dataIsDeleteAbleGetValueBooleanValue;
            }
        }
        // Apply phase: each block uses the same mask as the section that computed its values, so a
        // view is written only when one of its inputs, the view model or the all bit changed.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setEnabled(dataIsEditableGetBooleanTrue);
            this.mboundView3.setTextColor(dataIsEditableGetBooleanTrueTextViewColorPrimaryTextViewColorCaption);
            this.mboundView4.setEnabled(dataIsEditableGetBooleanTrue);
            this.mboundView5.setTextColor(dataIsEditableGetBooleanTrueTextViewColorPrimaryTextViewColorCaption1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataRelationshipClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView4, dataNicknameClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView6, dataPersonalHomePageClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView7, dataPermissionClickAndroidViewViewOnClickListener);
            // The title bar's right icon routes to moreClick. Its visibility comes separately from
            // IsDeleteAble, in the last block.
            com.obvovex.zaozi.widget.TitleBarView.setOnRightIconClick(this.titleBarView, dataMoreClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataKinsfolkDataGetValueRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataKinsfolkDataGetValueRelativesNickname);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView7, dataIsViewPermissionGetBooleanTrue);
        }
        // Example: posting a new string to Permission sets only 0x4, so among the apply blocks
        // only this one runs and only mboundView8 is written.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataPermissionGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.obvovex.zaozi.widget.TitleBarView.setMoreVisible(this.titleBarView, dataIsDeleteAbleGetBooleanTrue);
        }
    }
    /**
     * Forwards clicks to relationshipClick on the view model stored by setValue. setValue returns
     * null for a null view model, so no listener wrapping null is handed out.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.relationshipClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to personalHomePageClick; it is bound to
     * mboundView6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.personalHomePageClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to permissionClick; it is bound to the permission row mboundView7.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.permissionClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to moreClick; it is bound to the title bar's right icon.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.moreClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to nicknameClick; it is bound to the nickname row mboundView4.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value;
        public OnClickListenerImpl4 setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nicknameClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data.KinsfolkData
        flag 1 (0x2L): Data.IsEditable
        flag 2 (0x4L): Data.Permission
        flag 3 (0x8L): Data.IsViewPermission
        flag 4 (0x10L): Data.IsDeleteAble
        flag 5 (0x20L): Data
        flag 6 (0x40L): invalidate all
        flags 7 to 10 (0x80L to 0x400L): Data.IsEditable false/true branches
    flag mapping end*/
}
