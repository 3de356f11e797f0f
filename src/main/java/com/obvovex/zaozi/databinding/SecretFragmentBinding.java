/*
 * Declares the typed handle for the secret_fragment layout: three SwitchButton fields and a
 * SecretVM kept in mData, which subclasses store through setData. Instances come from the inflate
 * overloads, which all end in inflateInternal with that layout id, or from bind on a view already
 * inflated from it. The forms without a component argument pass DataBindingUtil's default
 * component.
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
import com.obvovex.zaozi.ui.user.setting.vm.SecretVM;
import com.obvovex.zaozi.widget.SwitchButton;

public abstract class SecretFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchAt;

  @NonNull
  public final SwitchButton switchCity;

  @NonNull
  public final SwitchButton switchComment;

  @Bindable
  protected SecretVM mData;

  protected SecretFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchAt, SwitchButton switchCity, SwitchButton switchComment) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass must pass the switches already cast from its mapped views, in the order
    // switchAt, switchCity, switchComment.
    this.switchAt = switchAt;
    this.switchCity = switchCity;
    this.switchComment = switchComment;
  }

  public abstract void setData(@Nullable SecretVM Data);

  @Nullable
  public SecretVM getData() {
    return mData;
  }

  @NonNull
  public static SecretFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecretFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SecretFragmentBinding>inflateInternal(inflater, R.layout.secret_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SecretFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecretFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, with no layout parameters
    // from a parent.
    return ViewDataBinding.<SecretFragmentBinding>inflateInternal(inflater, R.layout.secret_fragment, null, false, component);
  }

  public static SecretFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecretFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from secret_fragment.
    return (SecretFragmentBinding)bind(component, view, R.layout.secret_fragment);
  }
}
