/*
 * Wraps the item_doctor_info_layout view tree and holds the Doctor model shown in it. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_doctor_info_layout, and the shorter overloads fill in DataBindingUtil's default
 * component. Subclasses implement setData to keep the model in mData and schedule a refresh of the
 * views.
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
import com.obvovex.zaozi.ui.hospital.model.Doctor;

public abstract class ItemDoctorInfoLayoutBinding extends ViewDataBinding {

  /**
   * Holds the model last passed to setData and is returned by getData; it is null until a model is
   * set.
   */
  @Bindable
  protected Doctor mData;

  protected ItemDoctorInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(Doctor data);

  public Doctor getData() {
    return mData;
  }

  @NonNull
  public static ItemDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters.
    return ViewDataBinding.<ItemDoctorInfoLayoutBinding>inflateInternal(inflater, R.layout.item_doctor_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned view wherever it is needed.
    return ViewDataBinding.<ItemDoctorInfoLayoutBinding>inflateInternal(inflater, R.layout.item_doctor_info_layout, null, false, component);
  }

  public static ItemDoctorInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoctorInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_doctor_info_layout tree, because the result is cast to
    // this type.
    return (ItemDoctorInfoLayoutBinding)bind(component, view, R.layout.item_doctor_info_layout);
  }
}
