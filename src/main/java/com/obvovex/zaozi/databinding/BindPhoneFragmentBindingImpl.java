/*
 * Binds the views of one layout to a BindPhoneVM: the view model's LiveData values go into a phone
 * field, a verification-code field, a get-code button and a confirm button, and edits in the two
 * fields go back into the view model. Changes reach executeBindings through the bit mask
 * mDirtyFlags. setData, invalidateAll and onFieldChange set bits under a lock and request a
 * rebind. executeBindings takes and clears the mask, reads only the LiveData whose bits are set,
 * and updates only the views that depend on them. Each read registers an observer in one of four
 * slots, and those slot numbers must match the cases in onFieldChange.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

/**
 * btnGetVerify, etPhone and etVerify come from the superclass. The root layout, the image and the
 * confirm button are held here, along with listener objects that are reused across rebinds.
 */
public class BindPhoneFragmentBindingImpl extends BindPhoneFragmentBinding  {

    /**
     * Both stay null because the layout has no included layouts and no extra id lookups, so
     * mapBindings is given only the view count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image view that receives the backClick listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Button that receives the confirmClick listener and whose background shows whether both
     * fields hold text.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private OnClickListenerImpl verifyClickListener;
    /**
     * These listeners are created on the first bind that has a view model and are then kept; each
     * later rebind only repoints them at the current model.
     */
    private OnClickListenerImpl1 backClickListener;
    private OnClickListenerImpl2 confirmClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phone.getValue()
            //         is data.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // data.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> dataPhone = null;
            // data
            com.obvovex.zaozi.ui.login.vm.BindPhoneVM data = mData;
            // data.phone != null
            boolean dataPhoneJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // The field's text goes into data.phone only when both the view model and its phone
            // LiveData exist; otherwise the edit is dropped. Setting the LiveData fires the slot-1
            // observer, which marks bit 0x2, so the field is rebound with the same text.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataPhone = data.getPhone();

                dataPhoneJavaLangObjectNull = (dataPhone) != (null);
                if (dataPhoneJavaLangObjectNull) {




                    dataPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as etPhoneInverseListener but for the code field: its text goes into data.verifyCode,
     * and is dropped when the view model or that LiveData is null.
     */
    private InverseBindingListener etVerifyInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.verifyCode.getValue()
            //         is data.verifyCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerify);
            // data
            com.obvovex.zaozi.ui.login.vm.BindPhoneVM data = mData;
            // data.verifyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> dataVerifyCode = null;
            // data.verifyCode != null
            boolean dataVerifyCodeJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataVerifyCode = data.getVerifyCode();

                dataVerifyCodeJavaLangObjectNull = (dataVerifyCode) != (null);
                if (dataVerifyCodeJavaLangObjectNull) {




                    dataVerifyCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Static Inner Classes
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that the click is forwarded to; setValue replaces it on every rebind.
         */
        private com.obvovex.zaozi.ui.login.vm.BindPhoneVM value;
        /**
         * Returns null for a null view model, so the click adapter is handed null rather than a
         * listener with no target; otherwise returns this same instance.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.login.vm.BindPhoneVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.verifyBtnClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to backClick; OnClickListenerImpl2 does the
     * same for confirmClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.login.vm.BindPhoneVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.login.vm.BindPhoneVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.backClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.login.vm.BindPhoneVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.login.vm.BindPhoneVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.confirmClick(arg0); 
        }
    }

    /**
     * mapBindings walks the root and returns six views indexed by binding position, which the
     * private constructor then unpacks.
     */
    public BindPhoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindPhoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots (0 to 3) used by
        // updateLiveDataRegistration and onFieldChange. Binding positions 4, 2 and 3 become
        // btnGetVerify, etPhone and etVerify.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // The tag values used to locate these views are cleared once the views are mapped.
        this.btnGetVerify.setTag(null);
        this.etPhone.setTag(null);
        this.etVerify.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which is also the pass
        // that installs the text watchers through bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x20 alone covers every view update,
                // because each group mask in executeBindings includes 0x20. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. With no included layouts, there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id this binding accepts; any other id returns false and
        // changes nothing. A value of the wrong type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.login.vm.BindPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.login.vm.BindPhoneVM Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 is part of every group mask except the text-watcher one. A new model
            // therefore rereads all of its LiveData and moves the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 1 as setVariable, so anything observing this binding's data property
        // learns about the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isCountDown, 1 phone, 2
        // verifyCodeText, 3 verifyCode. Returning true tells the base class a rebind is needed,
        // and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsCountDown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataVerifyCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsCountDown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsCountDown, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and leaves the flags
        // unchanged. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPhone(androidx.lifecycle.MutableLiveData<java.lang.String> DataPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVerifyCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> DataVerifyCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> DataVerifyCode, int fieldId) {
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
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsCountDown = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataVerifyCodeText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue1 = false;
        com.obvovex.zaozi.ui.login.vm.BindPhoneVM data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataVerifyCode = null;
        java.lang.String dataPhoneGetValue1 = null;
        java.lang.String dataVerifyCodeGetValue2 = null;
        java.lang.String dataVerifyCodeTextGetValue = null;
        int phoneFunctionLengthInt11 = 0;
        java.lang.String dataPhoneGetValue = null;
        boolean phoneFunctionLengthInt11Equals11 = false;
        java.lang.String dataVerifyCodeGetValue = null;
        boolean dataVerifyCodeFunctionIsEmpty = false;
        boolean dataVerifyCodeFunctionIsEmpty1 = false;
        boolean phoneFunctionIsEmpty = false;
        OnClickListenerImpl Data = null;
        OnClickListenerImpl2 dataAndroidViewViewOnClickListenerDataConfirmClick = null;
        OnClickListenerImpl1 dataAndroidViewViewOnClickListenerDataBackClick = null;
        android.graphics.drawable.Drawable mboundView5AndroidDrawableShapeCirclePrimaryCPhoneFunctionIsEmptyMboundView5AndroidDrawableShapeCirclePrimaryDisableC = null;
        boolean phoneFunctionIsEmpty1 = false;
        java.lang.String dataVerifyCodeGetValue3 = null;

        // 0x3f matches any of the six base bits, so the reads below are skipped when only derived
        // bits are set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x33 covers isCountDown, phone, data and invalidate-all, which are the inputs of
            // btnGetVerify's enabled state. A null isCountDown value unboxes to false and counts
            // as not counting down.
            if ((dirtyFlags & 0x33L) != 0) {
                        // read data.isCountDown
                        dataIsCountDown = null;
                    if ((data) != (null)) {
                        // read data.isCountDown
                        dataIsCountDown = data.isCountDown();
                    }
                    // Points slot 0 at the current isCountDown LiveData, or clears the slot when
                    // it is null, so later changes reach onChangeDataIsCountDown.
                    updateLiveDataRegistration(0, dataIsCountDown);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.isCountDown.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsCountDown != null ? dataIsCountDown.getValue() : null);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(data.isCountDown.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue;
                // These branch bits mark which side of the later ternary needs computing. 0x80 is
                // set when not counting down, so the phone length must be read; 0x40 is set
                // otherwise.
                if((dirtyFlags & 0x33L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x3a covers phone, verifyCode, data and invalidate-all, the inputs of the confirm
            // background; it also contains 0x32, so the phone field text is read here too. A null
            // phone value leaves phoneFunctionIsEmpty false, so it counts as non-empty.
            if ((dirtyFlags & 0x3aL) != 0) {
                        // read data.phone
                        dataPhone = null;
                    if ((data) != (null)) {
                        // read data.phone
                        dataPhone = data.getPhone();
                    }
                    updateLiveDataRegistration(1, dataPhone);
                    if (dataPhone != null) {
                        // read data.phone.getValue()
                        dataPhoneGetValue1 = dataPhone.getValue();
                    }
                    if (dataPhoneGetValue1 != null) {
                        // read data.phone.getValue().isEmpty()
                        phoneFunctionIsEmpty = dataPhoneGetValue1.isEmpty();
                    }


                    // read !data.phone.getValue().isEmpty()
                    phoneFunctionIsEmpty1 = !phoneFunctionIsEmpty;
                if((dirtyFlags & 0x3aL) != 0) {
                    // 0x200 asks for the verifyCode read only when the phone has text; with an
                    // empty phone the result is false without that read.
                    if(phoneFunctionIsEmpty1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Only a new view model or invalidate-all reattaches the listeners. With a null model
            // all three stay null, and the adapter receives null.
            if ((dirtyFlags & 0x30L) != 0) {

                if ((data) != (null)) {


                    // Each instance is created once and then reused; setValue only repoints it at
                    // the current model.
                    if (verifyClickListener == null) {
                        verifyClickListener = new OnClickListenerImpl();
                    }
                    Data = verifyClickListener.setValue(data);

                    if (backClickListener == null) {
                        backClickListener = new OnClickListenerImpl1();
                    }
                    dataAndroidViewViewOnClickListenerDataBackClick = backClickListener.setValue(data);

                    if (confirmClickListener == null) {
                        confirmClickListener = new OnClickListenerImpl2();
                    }
                    dataAndroidViewViewOnClickListenerDataConfirmClick = confirmClickListener.setValue(data);
                }
            }
            // verifyCodeText feeds only the get-code button's label, under mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {
                        // read data.verifyCodeText
                        dataVerifyCodeText = null;
                    if ((data) != (null)) {
                        // read data.verifyCodeText
                        dataVerifyCodeText = data.getVerifyCodeText();
                    }
                    updateLiveDataRegistration(2, dataVerifyCodeText);
                    if (dataVerifyCodeText != null) {
                        // read data.verifyCodeText.getValue()
                        dataVerifyCodeTextGetValue = dataVerifyCodeText.getValue();
                    }
            }
            // 0x38 covers verifyCode, data and invalidate-all for the code field's text, which is
            // copied into dataVerifyCodeGetValue2.
            if ((dirtyFlags & 0x38L) != 0) {
                        // read data.verifyCode
                        dataVerifyCode = null;
                    if ((data) != (null)) {
                        // read data.verifyCode
                        dataVerifyCode = data.getVerifyCode();
                    }
                    updateLiveDataRegistration(3, dataVerifyCode);
                    if (dataVerifyCode != null) {
                        // read data.verifyCode.getValue()
                        dataVerifyCodeGetValue3 = dataVerifyCode.getValue();
                    }
                        // read data.verifyCode.getValue()
                        dataVerifyCodeGetValue2 = dataVerifyCodeGetValue3;
            }
        }

        // Runs only when not counting down. The phone is read again here because a change to
        // isCountDown alone sets 0x80 without the 0x3a block having read it. A null phone gives
        // length 0; an 11-character value gives true and a 10-character value gives false.
        if ((dirtyFlags & 0x80L) != 0) {


                // read data.phone
                dataPhone = null;
            if ((data) != (null)) {
                // read data.phone
                dataPhone = data.getPhone();
            }
            updateLiveDataRegistration(1, dataPhone);
            if (dataPhone != null) {
                // read data.phone.getValue()
                dataPhoneGetValue = dataPhone.getValue();
            }
                // read data.phone.getValue()
                dataPhoneGetValue1 = dataPhoneGetValue;
            if (dataPhoneGetValue1 != null) {
                // read data.phone.getValue().length()
                phoneFunctionLengthInt11 = dataPhoneGetValue1.length();
            }
            // read data.phone.getValue().length() == 11
            phoneFunctionLengthInt11Equals11 = phoneFunctionLengthInt11 == 11;
        }
        // Runs only when the phone has text, and verifyCode is reread for the same reason as
        // above. A null verifyCode leaves isEmpty false, so it counts as non-empty and the result
        // is true.
        if ((dirtyFlags & 0x200L) != 0) {


                // read data.verifyCode
                dataVerifyCode = null;
            if ((data) != (null)) {
                // read data.verifyCode
                dataVerifyCode = data.getVerifyCode();
            }
            updateLiveDataRegistration(3, dataVerifyCode);
            if (dataVerifyCode != null) {
                // read data.verifyCode.getValue()
                dataVerifyCodeGetValue3 = dataVerifyCode.getValue();
            }
                // read data.verifyCode.getValue()
                dataVerifyCodeGetValue = dataVerifyCodeGetValue3;
            if (dataVerifyCodeGetValue != null) {
                // read data.verifyCode.getValue().isEmpty()
                dataVerifyCodeFunctionIsEmpty1 = dataVerifyCodeGetValue.isEmpty();
            }


            // read !data.verifyCode.getValue().isEmpty()
            dataVerifyCodeFunctionIsEmpty = !dataVerifyCodeFunctionIsEmpty1;
        }
        // Reuses the unboxed variable to hold the final enabled state: false while counting down,
        // otherwise the length-11 check. For example, isCountDown false with an 11-character phone
        // gives true.
        if((dirtyFlags & 0x33L) != 0) {



                // read !safeUnbox(data.isCountDown.getValue()) ? phoneFunctionLengthInt11Equals11 : false
                androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue = ((androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue1) ? (phoneFunctionLengthInt11Equals11) : (false));
        }
        // phoneFunctionIsEmpty now holds the confirm condition: phone non-empty and verifyCode
        // non-empty. A phone with text and an empty verifyCode gives false, which picks the
        // disabled drawable; both fields with text pick the primary drawable.
        if((dirtyFlags & 0x3aL) != 0) {



                // read !data.phone.getValue().isEmpty() ? !data.verifyCode.getValue().isEmpty() : false
                phoneFunctionIsEmpty = ((phoneFunctionIsEmpty1) ? (dataVerifyCodeFunctionIsEmpty) : (false));
            if((dirtyFlags & 0x3aL) != 0) {
                if(phoneFunctionIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read !data.phone.getValue().isEmpty() ? !data.verifyCode.getValue().isEmpty() : false ? @drawable/shape_circle_arc_rect_primary_c : @drawable/shape_circle_arc_rect_primary_disable_c
                mboundView5AndroidDrawableShapeCirclePrimaryCPhoneFunctionIsEmptyMboundView5AndroidDrawableShapeCirclePrimaryDisableC = ((phoneFunctionIsEmpty) ? (getDrawableFromResource(mboundView5, R.drawable.shape_circle_arc_rect_primary_c)) : (getDrawableFromResource(mboundView5, R.drawable.shape_circle_arc_rect_primary_disable_c)));
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Enabled only when not counting down and the phone has exactly 11 characters.
            this.btnGetVerify.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataIsCountDownGetValue);
        }
        // Attaches the three listeners (or nulls) to the get-code button, the image and the
        // confirm button through the app's setOnClick adapter.
        if ((dirtyFlags & 0x30L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.btnGetVerify, Data);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView1, dataAndroidViewViewOnClickListenerDataBackClick);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView5, dataAndroidViewViewOnClickListenerDataConfirmClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetVerify, dataVerifyCodeTextGetValue);
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches. The echo
        // from the inverse listener therefore does not rewrite the field on every keystroke.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, dataPhoneGetValue1);
        }
        // Text watchers are installed only on passes carrying bit 0x20, that is after construction
        // or an invalidateAll call. They carry field edits back through the two inverse listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyInverseListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerify, dataVerifyCodeGetValue2);
        }
        // The background is set from the drawable chosen above whenever phone, verifyCode or the
        // model changes.
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5AndroidDrawableShapeCirclePrimaryCPhoneFunctionIsEmptyMboundView5AndroidDrawableShapeCirclePrimaryDisableC);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isCountDown
        flag 1 (0x2L): data.phone
        flag 2 (0x4L): data.verifyCodeText
        flag 3 (0x8L): data.verifyCode
        flag 4 (0x10L): data
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): !safeUnbox(data.isCountDown.getValue()) ? phoneFunctionLengthInt11Equals11 : false
        flag 7 (0x80L): !safeUnbox(data.isCountDown.getValue()) ? phoneFunctionLengthInt11Equals11 : false
        flag 8 (0x100L): !data.phone.getValue().isEmpty() ? !data.verifyCode.getValue().isEmpty() : false
        flag 9 (0x200L): !data.phone.getValue().isEmpty() ? !data.verifyCode.getValue().isEmpty() : false
        flag 10 (0x400L): confirm button background
        flag 11 (0x800L): confirm button background
    flag mapping end*/
}
