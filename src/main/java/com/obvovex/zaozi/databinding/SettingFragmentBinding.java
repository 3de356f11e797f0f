/*
 * Declares the typed handle for the setting_fragment layout. It exposes no view fields, only a
 * SettingVM kept in mData for subclasses to set through setData. Instances come from the inflate
 * overloads, which all end in inflateInternal with that layout id, or from bind on a view inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component.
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
import com.obvovex.zaozi.ui.user.setting.vm.SettingVM;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SettingVM mData;

  /**
   * With no named views, the constructor only forwards the component, the root and the count of
   * observable slots.
   */
  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable SettingVM Data);

  @Nullable
  public SettingVM getData() {
    return mData;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, with no layout parameters
    // from a parent.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from setting_fragment.
    return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
  }
}
