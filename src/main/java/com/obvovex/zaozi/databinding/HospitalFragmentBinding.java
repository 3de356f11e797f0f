/*
 * Base binding type for the hospital_fragment layout. It holds the included refresh-recycler
 * binding and the location TextView, keeps the HospitalListVM in mData for getData, and declares
 * setData for the concrete binding to implement. Every inflate and bind overload resolves through
 * ViewDataBinding with R.layout.hospital_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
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
import com.obvovex.zaozi.ui.hospital.vm.HospitalListVM;

public abstract class HospitalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppRefreshRecyclerLayoutBinding include;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected HospitalListVM mData;

  protected HospitalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRefreshRecyclerLayoutBinding include, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Marks the included binding as contained by this one, so the two bindings are linked rather
    // than run independently.
    setContainedBinding(this.include);
    this.tvLocation = tvLocation;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind; null is accepted
   * and leaves every model-driven view empty.
   */
  public abstract void setData(@Nullable HospitalListVM data);

  @Nullable
  public HospitalListVM getData() {
    return mData;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, as with LayoutInflater; root
   * may be null.
   */
  @NonNull
  public static HospitalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HospitalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HospitalFragmentBinding>inflateInternal(inflater, R.layout.hospital_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HospitalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HospitalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HospitalFragmentBinding>inflateInternal(inflater, R.layout.hospital_fragment, null, false, component);
  }

  public static HospitalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HospitalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hospital_fragment.
    return (HospitalFragmentBinding)bind(component, view, R.layout.hospital_fragment);
  }
}
