/*
 * Wraps the item_department_layout view tree, exposes its TextView as rvDepartment and holds the
 * Department model shown in it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_department_layout,
 * and the shorter overloads fill in DataBindingUtil's default component. Subclasses implement
 * setData to store the model and schedule a refresh.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.hospital.model.Department;

public abstract class ItemDepartmentLayoutBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view list the subclass passes up; callers can use it
   * directly without a lookup.
   */
  @NonNull
  public final TextView rvDepartment;

  /**
   * Holds the model last passed to setData and is returned by getData; it is null until a model is
   * set.
   */
  @Bindable
  protected Department mData;

  protected ItemDepartmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rvDepartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDepartment = rvDepartment;
  }

  public abstract void setData(Department data);

  public Department getData() {
    return mData;
  }

  @NonNull
  public static ItemDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters.
    return ViewDataBinding.<ItemDepartmentLayoutBinding>inflateInternal(inflater, R.layout.item_department_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDepartmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemDepartmentLayoutBinding>inflateInternal(inflater, R.layout.item_department_layout, null, false, component);
  }

  public static ItemDepartmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepartmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_department_layout tree, because the result is cast to
    // this type.
    return (ItemDepartmentLayoutBinding)bind(component, view, R.layout.item_department_layout);
  }
}
