/*
 * Binds the login layout to a LoginVM: six LiveData values of the model are observed, each change
 * ORs a bit into mDirtyFlags, and executeBindings later turns the collected bits into view
 * updates. Local field ids 0 to 5 map to bits 0x1 to 0x20, 0x40 marks a new model from setData and
 * 0x80 marks invalidateAll. Higher bits are set only on executeBindings' local copy, to carry
 * yes/no results from one step to the next. Three inverse listeners copy checkbox and text edits
 * back into the model, and three small click classes forward clicks to its methods.
 */
package com.obvovex.zaozi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.bindings.BindingAdaptersKt;
import com.obvovex.zaozi.ui.login.vm.LoginVM;
import com.obvovex.zaozi.widget.VerifyView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Puts the two views found by resource id into slots 7 and 8 of the nine-slot bindings array;
   * the other slots are filled from the views' binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_view, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Slot 5 button with no public field; it gets the login click listener and a background chosen
   * from the input state.
   */
  @NonNull
  private final Button mboundView5;
  /**
   * Slot 6 image that receives the wechatLoginClick listener.
   */
  @NonNull
  private final ImageView mboundView6;
  // variables
  private OnClickListenerImpl mDataLoginClickAndroidViewViewOnClickListener;
  /**
   * Cached click adapters, created the first time a non-null model is bound and then pointed at
   * the current model on each rebind rather than recreated.
   */
  private OnClickListenerImpl1 mDataWechatLoginClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mDataVerifyBtnClickAndroidViewViewOnClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the checkbox state back into data.isAgree()
      boolean callbackArg_0 = checkbox.isChecked();
      // data.isAgree()
      MutableLiveData<Boolean> dataIsAgree = null;
      // data.isAgree() != null
      boolean dataIsAgreeJavaLangObjectNull = false;
      // data
      LoginVM data = mData;
      // data != null
      boolean dataJavaLangObjectNull = false;

      // If the model or its isAgree LiveData is null, the new checked state is dropped, so view
      // and model can differ until the next rebind.
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {

        dataIsAgree = data.isAgree();

        dataIsAgreeJavaLangObjectNull = (dataIsAgree) != (null);
        if (dataIsAgreeJavaLangObjectNull) {

                    // When field 5 is being observed, this write reaches onChangeDataIsAgree,
                    // which sets 0x20 and schedules a rebind.
                    dataIsAgree.setValue(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the phone field back into data.phone
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
      // data.phone
      MutableLiveData<String> dataPhone = null;
      // data != null
      boolean dataJavaLangObjectNull = false;
      // data
      LoginVM data = mData;
      // data.phone != null
      boolean dataPhoneJavaLangObjectNull = false;

      // Same guard as the checkbox listener: with no model or no phone LiveData the typed text is
      // not stored anywhere.
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {

        dataPhone = data.getPhone();

        dataPhoneJavaLangObjectNull = (dataPhone) != (null);
        if (dataPhoneJavaLangObjectNull) {

                    dataPhone.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener etVerifyandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the verify field back into data.verifyCode
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerify);
      // data
      LoginVM data = mData;
      // data.verifyCode
      MutableLiveData<String> dataVerifyCode = null;
      // data.verifyCode != null
      boolean dataVerifyCodeJavaLangObjectNull = false;
      // data != null
      boolean dataJavaLangObjectNull = false;

      // With no model or no verifyCode LiveData the typed code is discarded.
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {

        dataVerifyCode = data.getVerifyCode();

        dataVerifyCodeJavaLangObjectNull = (dataVerifyCode) != (null);
        if (dataVerifyCodeJavaLangObjectNull) {

                    dataVerifyCode.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Finds the nine views under root, seven by binding tag and two by id, and hands the array to
   * the private constructor.
   */
  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local fields match the six LiveData ids handled in onFieldChange; slots 1 to 4, 7 and 8
    // become the public views, and slots 0, 5 and 6 stay private here.
    super(bindingComponent, root, 6
            , (Button) bindings[3]
            , (AppCompatCheckBox) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (VerifyView) bindings[7]
            );
    // The tags were only needed to find the views, so they are cleared.
    this.btnGetVerify.setTag(null);
    this.checkbox.setTag(null);
    this.etPhone.setTag(null);
    this.etVerify.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root so a later lookup from that view returns it.
    setRootTag(root);
    // Sets 0x80 so the first executeBindings fills every view and attaches the text and checkbox
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing: every mask executeBindings tests includes 0x80, so any other
      // pending bit would add nothing.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags starts at -1, so the binding reports pending work even before the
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
    // Only variable id 1, the same id passed to notifyPropertyChanged in setData, is accepted; any
    // other id returns false and changes nothing.
    if (1 == variableId) {
      setData((LoginVM) variable);
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public void setData(@Nullable LoginVM Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x40 is in every mask except the bare 0x80 test, so a new model refreshes all views, click
      // listeners and LiveData registrations but does not reattach the watchers, which read mData
      // each time they fire.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    // Only schedules the pass, so several setter calls before it runs are handled by a single
    // executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration in executeBindings; ids
    // outside 0 to 5 return false and request no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeDataIsCountDown((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeDataPhone((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeDataVerifyCodeText((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeDataVerifyCode((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeDataIsVerifySuccess((MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeDataIsAgree((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Each of these helpers reacts only to fieldId 0, the whole-value change of a LiveData, sets its
   * own low bit and returns true so the base class schedules a rebind; any other fieldId returns
   * false.
   */
  private boolean onChangeDataIsCountDown(MutableLiveData<Boolean> DataIsCountDown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataPhone(MutableLiveData<String> DataPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataVerifyCodeText(MutableLiveData<String> DataVerifyCodeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataVerifyCode(MutableLiveData<String> DataVerifyCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataIsVerifySuccess(MutableLiveData<Boolean> DataIsVerifySuccess, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataIsAgree(MutableLiveData<Boolean> DataIsAgree, int fieldId) {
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
    // Copying and clearing under the lock means a change that arrives while this pass runs sets
    // fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every step below works with the same model.
    LoginVM data = mData;
    // !safeUnbox(data.isCountDown().getValue())
    boolean dataIsCountDownNot;
    MutableLiveData<String> dataPhone;
    // !data.phone().getValue().isEmpty()
    boolean dataPhoneNotEmpty;
    String dataVerifyCodeTextGetValue;
    MutableLiveData<String> dataVerifyCode;
    OnClickListenerImpl dataLoginClickAndroidViewViewOnClickListener;
    OnClickListenerImpl1 dataWechatLoginClickAndroidViewViewOnClickListener;
    OnClickListenerImpl2 dataVerifyBtnClickAndroidViewViewOnClickListener;
    MutableLiveData<Boolean> dataIsAgree;
    Boolean dataIsAgreeGetValue;
    boolean dataIsAgreeGetValue1;
    String dataPhoneGetValue;
    String dataVerifyCodeGetValue;

    // 0xff covers the six field bits plus 0x40 and 0x80; if none is set, every value takes the
    // null or false fallback in the else branch.
    if ((dirtyFlags & 0xffL) != 0) {

        // 0xc3 is invalidate, new model, phone or countdown: the inputs of the get-code button's
        // enabled state. The result goes into bit 0x200 (no countdown) or 0x100, and only 0x200
        // leads to the phone-length check further down.
        if ((dirtyFlags & 0xc3L) != 0) {
            MutableLiveData<Boolean> dataIsCountDown = null;
            if (data != null) {
                // read data.isCountDown()
                dataIsCountDown = data.isCountDown();
            }
            updateLiveDataRegistration(0, dataIsCountDown);

            // safeUnbox turns a null value into false, so a missing countdown value counts as no
            // countdown running.
            dataIsCountDownNot = !ViewDataBinding.safeUnbox(dataIsCountDown != null ? dataIsCountDown.getValue() : null);
            if (dataIsCountDownNot) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        else {
            dataIsCountDownNot = false;
        }

        // 0xfa is invalidate, new model, phone, code, verify-success or agree: the inputs of the
        // login button background. Phone emptiness is recorded as 0x20000 (non-empty) or 0x10000.
        if ((dirtyFlags & 0xfaL) != 0) {
            dataPhone = null;
            if (data != null) {
                // read data.phone
                dataPhone = data.getPhone();
            }
            updateLiveDataRegistration(1, dataPhone);

            dataPhoneGetValue = null;
            if (dataPhone != null) {
                // read data.phone().getValue()
                dataPhoneGetValue = dataPhone.getValue();
            }

            // Only an actual empty string counts as empty; a null value counts as non-empty.
            // Example: "" gives false and sets 0x10000, "138" gives true and sets 0x20000.
            dataPhoneNotEmpty = !(dataPhoneGetValue != null ? dataPhoneGetValue.isEmpty() : false);
            if (dataPhoneNotEmpty) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        else {
            dataPhone = null;
            dataPhoneGetValue = null;
            dataPhoneNotEmpty = false;
        }

        // 0xc4: the get-code button's label follows verifyCodeText.
        if ((dirtyFlags & 0xc4L) != 0) {
            MutableLiveData<String> dataVerifyCodeText = null;
            if (data != null) {
                // read data.verifyCodeText()
                dataVerifyCodeText = data.getVerifyCodeText();
            }
            updateLiveDataRegistration(2, dataVerifyCodeText);

            dataVerifyCodeTextGetValue = null;
            if (dataVerifyCodeText != null) {
                // read data.verifyCodeText().getValue()
                dataVerifyCodeTextGetValue = dataVerifyCodeText.getValue();
            }
        }
        else {
            dataVerifyCodeTextGetValue = null;
        }

        // 0xc8: the code field's text needs the current verifyCode value.
        if ((dirtyFlags & 0xc8L) != 0) {
            dataVerifyCode = null;
            if (data != null) {
                // read data.verifyCode()
                dataVerifyCode = data.getVerifyCode();
            }
            updateLiveDataRegistration(3, dataVerifyCode);

            dataVerifyCodeGetValue = null;
            if (dataVerifyCode != null) {
                // read data.verifyCode().getValue()
                dataVerifyCodeGetValue = dataVerifyCode.getValue();
            }
        }
        else {
            dataVerifyCode = null;
            dataVerifyCodeGetValue = null;
        }

        // Listeners are rebuilt only for a non-null model; otherwise null is passed to setOnClick
        // below, so clicks no longer reach a model that was removed.
        if ((dirtyFlags & 0xc0L) != 0 && data != null) {
            // read data::loginClick
            dataLoginClickAndroidViewViewOnClickListener = ((mDataLoginClickAndroidViewViewOnClickListener == null) ? (mDataLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataLoginClickAndroidViewViewOnClickListener).setValue(data);
            // read data::wechatLoginClick
            dataWechatLoginClickAndroidViewViewOnClickListener = ((mDataWechatLoginClickAndroidViewViewOnClickListener == null) ? (mDataWechatLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataWechatLoginClickAndroidViewViewOnClickListener).setValue(data);
            // read data::verifyBtnClick
            dataVerifyBtnClickAndroidViewViewOnClickListener = ((mDataVerifyBtnClickAndroidViewViewOnClickListener == null) ? (mDataVerifyBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataVerifyBtnClickAndroidViewViewOnClickListener).setValue(data);
        }
        else {
            dataLoginClickAndroidViewViewOnClickListener = null;
            dataWechatLoginClickAndroidViewViewOnClickListener = null;
            dataVerifyBtnClickAndroidViewViewOnClickListener = null;
        }

        // 0xe0: the checkbox follows isAgree, and a null value unboxes to unchecked.
        if ((dirtyFlags & 0xe0L) != 0) {
            dataIsAgree = null;
            if (data != null) {
                // read data.isAgree()
                dataIsAgree = data.isAgree();
            }
            updateLiveDataRegistration(5, dataIsAgree);

            dataIsAgreeGetValue = null;
            if (dataIsAgree != null) {
                // read data.isAgree().getValue()
                dataIsAgreeGetValue = dataIsAgree.getValue();
            }

            // read data.isAgree().getValue().booleanValue()
            dataIsAgreeGetValue1 = ViewDataBinding.safeUnbox(dataIsAgreeGetValue);
        }
        else {
            dataIsAgreeGetValue = null;
            dataIsAgree = null;
            dataIsAgreeGetValue1 = false;
        }
    }
    else {
        dataVerifyCodeTextGetValue = null;
        dataVerifyCode = null;
        dataLoginClickAndroidViewViewOnClickListener = null;
        dataPhone = null;
        dataWechatLoginClickAndroidViewViewOnClickListener = null;
        dataVerifyBtnClickAndroidViewViewOnClickListener = null;
        dataIsAgreeGetValue = null;
        dataIsAgree = null;
        dataPhoneGetValue = null;
        dataVerifyCodeGetValue = null;
        dataIsCountDownNot = false;
        dataPhoneNotEmpty = false;
        dataIsAgreeGetValue1 = false;
    }

    // data.phone().getValue().length() == 11
    boolean dataPhoneGetValueLengthInt11;
    // Reached only when no countdown runs. Example: "12345678901" has length 11, so the button can
    // be enabled; a ten-digit value or null (length 0) gives false.
    if ((dirtyFlags & 0x200L) != 0) {
        if (data != null) {
            dataPhone = data.getPhone();
        }
        // If only the countdown bit was dirty, the phone block above was skipped and dataPhone is
        // still null, so the phone is read and registered again here.
        updateLiveDataRegistration(1, dataPhone);
        if (dataPhone != null) {
            dataPhoneGetValue = dataPhone.getValue();
        }
        dataPhoneGetValueLengthInt11 = (dataPhoneGetValue != null ? dataPhoneGetValue.length() : 0) == 11;
    }
    else {
        dataPhoneGetValueLengthInt11 = false;
    }

    // !data.verifyCode().getValue().isEmpty()
    boolean dataVerifyCodeNotEmpty;
    // Checked only when the phone counts as non-empty; as with the phone, a null code counts as
    // non-empty.
    if ((dirtyFlags & 0x20000L) != 0) {
        if (data != null) {
            dataVerifyCode = data.getVerifyCode();
        }
        updateLiveDataRegistration(3, dataVerifyCode);
        if (dataVerifyCode != null) {
            dataVerifyCodeGetValue = dataVerifyCode.getValue();
        }
        dataVerifyCodeNotEmpty = !(dataVerifyCodeGetValue != null ? dataVerifyCodeGetValue.isEmpty() : false);
    }
    else {
        dataVerifyCodeNotEmpty = false;
    }

    // the verify button is only enabled for an 11-digit phone while no countdown runs
    if ((dirtyFlags & 0xc3L) == 0 || !dataIsCountDownNot) {
        // Forced to false when the inputs did not change or a countdown runs; in the first case
        // the setEnabled call below is skipped as well.
        dataPhoneGetValueLengthInt11 = false;
    }

    // A code counts only when the phone is non-empty; the result is kept as 0x8000 (code counts)
    // or 0x4000, and 0x8000 makes the next step read isAgree.
    if ((dirtyFlags & 0xfaL) != 0) {
        if (!dataPhoneNotEmpty) {
            dataVerifyCodeNotEmpty = false;
        }
        if (dataVerifyCodeNotEmpty) {
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x4000L;
        }
    }
    else {
        dataVerifyCodeNotEmpty = false;
    }

    // When only the phone, code or verify-success bit was dirty, the isAgree block above was
    // skipped, so the value is fetched again here.
    if ((dirtyFlags & 0x8000L) != 0) {
        if (data != null) {
            dataIsAgree = data.isAgree();
        }
        updateLiveDataRegistration(5, dataIsAgree);
        if (dataIsAgree != null) {
            dataIsAgreeGetValue = dataIsAgree.getValue();
        }
    }

    // phone and code filled in and agreement accepted
    boolean dataInputReady;
    if ((dirtyFlags & 0xfaL) != 0) {
        // A null agree value unboxes to false. Example: phone and code non-empty with isAgree true
        // gives true and sets 0x800; with isAgree null it gives false and sets 0x400.
        dataInputReady = ViewDataBinding.safeUnbox(Boolean.valueOf(dataVerifyCodeNotEmpty ? ViewDataBinding.safeUnbox(dataIsAgreeGetValue) : false));
        if (dataInputReady) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
    }
    else {
        dataInputReady = false;
    }

    Boolean dataIsVerifySuccessGetValue;
    // isVerifySuccess is read and observed only once phone, code and agreement are all ready.
    if ((dirtyFlags & 0x800L) != 0) {
        MutableLiveData<Boolean> dataIsVerifySuccess = null;
        if (data != null) {
            // read data.isVerifySuccess()
            dataIsVerifySuccess = data.isVerifySuccess();
        }
        updateLiveDataRegistration(4, dataIsVerifySuccess);
        dataIsVerifySuccessGetValue = null;
        if (dataIsVerifySuccess != null) {
            // read data.isVerifySuccess().getValue()
            dataIsVerifySuccessGetValue = dataIsVerifySuccess.getValue();
        }
    }
    else {
        dataIsVerifySuccessGetValue = null;
    }

    Drawable loginBackground;
    if ((dirtyFlags & 0xfaL) != 0) {
        // True only when the input is ready and isVerifySuccess is true; the result picks the
        // primary or the disabled background drawable.
        boolean loginEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(dataInputReady ? ViewDataBinding.safeUnbox(dataIsVerifySuccessGetValue) : false));
        dirtyFlags |= loginEnabled ? 0x2000L : 0x1000L;
        loginBackground = getDrawableFromResource(mboundView5, loginEnabled
                ? R.drawable.shape_circle_arc_rect_primary_c
                : R.drawable.shape_circle_arc_rect_primary_disable_c);
    }
    else {
        loginBackground = null;
    }

    // batch finished
    if ((dirtyFlags & 0xc3L) != 0) {
                // Each view is written only when one of its own inputs is dirty, so views whose
                // inputs did not change are left alone.
                this.btnGetVerify.setEnabled(dataPhoneGetValueLengthInt11);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
                // setOnClick is a project adapter; it receives null for all three views when the
                // model is null.
                BindingAdaptersKt.setOnClick(this.btnGetVerify, dataVerifyBtnClickAndroidViewViewOnClickListener);
                BindingAdaptersKt.setOnClick(this.mboundView5, dataLoginClickAndroidViewViewOnClickListener);
                BindingAdaptersKt.setOnClick(this.mboundView6, dataWechatLoginClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
                TextViewBindingAdapter.setText(this.btnGetVerify, dataVerifyCodeTextGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkbox, dataIsAgreeGetValue1);
    }
    if ((dirtyFlags & 0x80L) != 0) {
                // Only invalidateAll sets 0x80, so the two-way watchers are attached on the first
                // pass and whenever invalidateAll runs again, not on ordinary changes.
                CompoundButtonBindingAdapter.setListeners(this.checkbox, (CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etVerify, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etVerifyandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
                TextViewBindingAdapter.setText(this.etPhone, dataPhoneGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
                TextViewBindingAdapter.setText(this.etVerify, dataVerifyCodeGetValue);
    }
    if ((dirtyFlags & 0xfaL) != 0) {
                // The drawable was chosen above from the loginEnabled result.
                ViewBindingAdapter.setBackground(this.mboundView5, loginBackground);
    }
  }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model the click is forwarded to; executeBindings only sets it to a non-null model.
         */
        private LoginVM value;
        /**
         * Returns null for a null model so that no listener would be installed; a returned adapter
         * therefore never forwards to null.
         */
        public OnClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.loginClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to wechatLoginClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private LoginVM value;
        public OnClickListenerImpl1 setValue(LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.wechatLoginClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to verifyBtnClick; it is installed on the get-code button.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private LoginVM value;
        public OnClickListenerImpl2 setValue(LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.verifyBtnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
