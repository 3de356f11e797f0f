/*
 * Declares a binding for the night mode layout that holds only a night mode view model and exposes
 * no views. The constructor just hands the binding component, the root and the local field count
 * to ViewDataBinding. setData is left to a subclass, and each inflate and bind overload resolves
 * to night_model_fragment.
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
import com.obvovex.zaozi.ui.user.setting.vm.NightModeVM;

public abstract class NightModelFragmentBinding extends ViewDataBinding {
  /**
   * getData returns this as it was last assigned; it is null until a subclass stores a value.
   */
  @Bindable
  protected NightModeVM mData;

  protected NightModelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable NightModeVM data);

  @Nullable
  public NightModeVM getData() {
    return mData;
  }

  @NonNull
  public static NightModelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NightModelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NightModelFragmentBinding>inflateInternal(inflater, R.layout.night_model_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NightModelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NightModelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is returned unattached.
    return ViewDataBinding.<NightModelFragmentBinding>inflateInternal(inflater, R.layout.night_model_fragment, null, false, component);
  }

  public static NightModelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NightModelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class builds for this layout id.
    return (NightModelFragmentBinding)bind(component, view, R.layout.night_model_fragment);
  }
}
