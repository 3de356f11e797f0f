/*
 * Declares the binding type for the bind_phone_fragment layout, holding a BindPhoneVM variable
 * plus the verify-code button and the phone and verify-code inputs. The subclass constructor hands
 * those three views in once, and they stay fixed for the binding's life. The static inflate and
 * bind methods resolve the layout by id and cast the result to this type.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public abstract class BindPhoneFragmentBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected com.obvovex.zaozi.ui.login.vm.BindPhoneVM mData;

  /**
   * Public and final, so callers can reach this view directly without a lookup.
   */
  @NonNull
  public final android.widget.Button btnGetVerify;
  @NonNull
  public final android.widget.EditText etPhone;
  @NonNull
  public final android.widget.EditText etVerify;

  // constructor
  protected BindPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button _btnGetVerify
      , android.widget.EditText _etPhone
      , android.widget.EditText _etVerify
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    // These are assigned once here, in the order the subclass passes them: button, then phone
    // input, then verify input.
    this.btnGetVerify = _btnGetVerify;
    this.etPhone = _etPhone;
    this.etVerify = _etVerify;
  }
  // getters and abstract setters
  public abstract void setData(@Nullable com.obvovex.zaozi.ui.login.vm.BindPhoneVM Data);
  /**
   * Returns whatever setData last stored, which is null until then.
   */
  public com.obvovex.zaozi.ui.login.vm.BindPhoneVM getData() {
    return mData;
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id is fixed, so every inflate overload produces this same layout.
    return (BindPhoneFragmentBinding)inflateInternal(inflater, R.layout.bind_phone_fragment, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This overload never attaches to a parent, because no parent is given.
    return (BindPhoneFragmentBinding)inflateInternal(inflater, R.layout.bind_phone_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static BindPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BindPhoneFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already-inflated view tree rather than inflating a new one.
    return (BindPhoneFragmentBinding)bind(bindingComponent, view, R.layout.bind_phone_fragment);
  }
}
