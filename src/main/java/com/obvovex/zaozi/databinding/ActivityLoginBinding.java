/*
 * Gives typed access to the views of the activity_login layout and one bindable LoginVM variable;
 * the concrete subclass does the actual binding. The views arrive already located through the
 * constructor and are exposed as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_login, using DataBindingUtil's
 * default component when the caller passes none.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.login.vm.LoginVM;
import com.obvovex.zaozi.widget.VerifyView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerify;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final VerifyView verifyView;

  /**
   * Read by getData and by the subclass on every rebind and inside its two-way listeners; it stays
   * null until setData is called.
   */
  @Bindable
  protected LoginVM mData;

  /**
   * The caller passes views it has already found in the inflated layout; _localFieldCount sizes
   * the base class's table of observed fields, and the login subclass passes 6.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerify, AppCompatCheckBox checkbox, EditText etPhone, EditText etVerify,
      TextView tvAgreement, VerifyView verifyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerify = btnGetVerify;
    this.checkbox = checkbox;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.tvAgreement = tvAgreement;
    this.verifyView = verifyView;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable LoginVM data);

  @Nullable
  public LoginVM getData() {
    return mData;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login instead of inflating a new one; the cast in
   * the overload below assumes the binding found for it is of this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
