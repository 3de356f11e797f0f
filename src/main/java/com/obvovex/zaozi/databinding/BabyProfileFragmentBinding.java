/*
 * Declares the binding type for the baby_profile_fragment layout, with one BabyProfileVM variable
 * and no view fields. Its static inflate and bind methods resolve the layout by id and cast the
 * result to this type, and a subclass supplies setData.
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

public abstract class BabyProfileFragmentBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected com.obvovex.zaozi.ui.baby.vm.BabyProfileVM mData;

  // constructor
  protected BabyProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // _localFieldCount is passed through unchanged and sizes the superclass's observed-field
    // slots.
    super(_bindingComponent, _root, _localFieldCount
        );
  }
  // getters and abstract setters
  public abstract void setData(@Nullable com.obvovex.zaozi.ui.baby.vm.BabyProfileVM Data);
  /**
   * Returns whatever setData last stored, which is null until then.
   */
  public com.obvovex.zaozi.ui.baby.vm.BabyProfileVM getData() {
    return mData;
  }

  @NonNull
  public static BabyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BabyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id is fixed, so every inflate overload produces this same layout.
    return (BabyProfileFragmentBinding)inflateInternal(inflater, R.layout.baby_profile_fragment, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static BabyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BabyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This overload never attaches to a parent, because no parent is given.
    return (BabyProfileFragmentBinding)inflateInternal(inflater, R.layout.baby_profile_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static BabyProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BabyProfileFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already-inflated view tree rather than inflating a new one.
    return (BabyProfileFragmentBinding)bind(bindingComponent, view, R.layout.baby_profile_fragment);
  }
}
