/*
 * Declares the binding for the hospital detail layout. It holds final references to the layout's
 * views that have ids, keeps the bound HospitalDetailVM in mVm, and leaves setVm and the actual
 * rebinding to a concrete subclass. The static inflate and bind methods all pass
 * R.layout.hospital_detail_fragment to ViewDataBinding, which creates the concrete binding; the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM;
import com.obvovex.zaozi.widget.ExpandableTextView;
import com.obvovex.zaozi.widget.FlowLayout;
import com.obvovex.zaozi.widget.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public abstract class HospitalDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout AppFragmentCollapsingToolbarLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final ImageView imgPhoneCall;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ExpandableTextView tvDoctorProfile;

  /**
   * Read through getVm. It is written only by setVm in the subclass, which also schedules the
   * rebind.
   */
  @Bindable
  protected HospitalDetailVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already located by the subclass and are assigned once here.
   */
  protected HospitalDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout AppFragmentCollapsingToolbarLayout, AppBarLayout appBarLayout,
      Banner banner, FlowLayout flowLayout, ImageView imgNavigation, ImageView imgPhoneCall,
      RecyclerView rvDepartment, RecyclerView rvDoctor, TitleBarView titleBarView,
      Toolbar toolbar, ExpandableTextView tvDoctorProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AppFragmentCollapsingToolbarLayout = AppFragmentCollapsingToolbarLayout;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.flowLayout = flowLayout;
    this.imgNavigation = imgNavigation;
    this.imgPhoneCall = imgPhoneCall;
    this.rvDepartment = rvDepartment;
    this.rvDoctor = rvDoctor;
    this.titleBarView = titleBarView;
    this.toolbar = toolbar;
    this.tvDoctorProfile = tvDoctorProfile;
  }

  /**
   * The implementation stores the view model, marks its bit dirty and requests a rebind of every
   * view that depends on it.
   */
  public abstract void setVm(@Nullable HospitalDetailVM vm);

  @Nullable
  public HospitalDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static HospitalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HospitalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it with the given component, which may be
    // null.
    return ViewDataBinding.<HospitalDetailFragmentBinding>inflateInternal(inflater, R.layout.hospital_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HospitalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HospitalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HospitalDetailFragmentBinding>inflateInternal(inflater, R.layout.hospital_detail_fragment, null, false, component);
  }

  @NonNull
  public static HospitalDetailFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated hospital_detail_fragment layout, because bind is given
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HospitalDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HospitalDetailFragmentBinding)bind(component, view, R.layout.hospital_detail_fragment);
  }
}
