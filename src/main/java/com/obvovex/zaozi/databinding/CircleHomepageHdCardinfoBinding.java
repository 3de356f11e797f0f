/*
 * Declares the binding type for the circle_homepage_hd_cardinfo layout, holding its three text
 * views and a bindable view-model field whose setter a subclass implements. The static inflate and
 * bind methods mirror the homepage binding's, targeting this layout resource. The homepage binding
 * holds an instance of this type as hdCardinfo and passes it the same view model during its own
 * binding pass.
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
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM;

public abstract class CircleHomepageHdCardinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvJoinNumb;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setVm is called; the homepage binding sets it from its own view model whenever its
   * vm or invalidate-all bit is dirty.
   */
  @Bindable
  protected CircleHomepageVM mVm;

  protected CircleHomepageHdCardinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFollow, TextView tvJoinNumb, TextView tvName) {
    // The local field count passed here tells the base class how many observable fields this
    // binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFollow = tvFollow;
    this.tvJoinNumb = tvJoinNumb;
    this.tvName = tvName;
  }

  public abstract void setVm(@Nullable CircleHomepageVM vm);

  @Nullable
  public CircleHomepageVM getVm() {
    return mVm;
  }

  @NonNull
  public static CircleHomepageHdCardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleHomepageHdCardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CircleHomepageHdCardinfoBinding>inflateInternal(inflater, R.layout.circle_homepage_hd_cardinfo, root, attachToParent, component);
  }

  @NonNull
  public static CircleHomepageHdCardinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleHomepageHdCardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds an unattached instance with no parent container.
    return ViewDataBinding.<CircleHomepageHdCardinfoBinding>inflateInternal(inflater, R.layout.circle_homepage_hd_cardinfo, null, false, component);
  }

  public static CircleHomepageHdCardinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleHomepageHdCardinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CircleHomepageHdCardinfoBinding)bind(component, view, R.layout.circle_homepage_hd_cardinfo);
  }
}
