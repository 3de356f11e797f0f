/*
 * Declares the typed view fields and the DoctorListVM variable for the doctor_list_fragment
 * layout. Its static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind
 * with that layout id. A concrete subclass supplies setData, and getData returns the stored mData.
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

import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.hospital.vm.DoctorListVM;

public abstract class DoctorListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppRefreshRecyclerLayoutBinding include;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected DoctorListVM mData;

  protected DoctorListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRefreshRecyclerLayoutBinding include, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registering the nested refresh-list binding as contained lets the lifecycle owner and
    // rebinds set on this binding reach it.
    setContainedBinding(this.include);
    this.tvLocation = tvLocation;
  }

  public abstract void setData(@Nullable DoctorListVM data);

  @Nullable
  public DoctorListVM getData() {
    return mData;
  }

  @NonNull
  public static DoctorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component. The deprecated ones
    // take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoctorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoctorListFragmentBinding>inflateInternal(inflater, R.layout.doctor_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DoctorListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoctorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DoctorListFragmentBinding>inflateInternal(inflater, R.layout.doctor_list_fragment, null, false, component);
  }

  public static DoctorListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoctorListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind check that the view belongs to doctor_list_fragment before
    // the result is cast.
    return (DoctorListFragmentBinding)bind(component, view, R.layout.doctor_list_fragment);
  }
}
