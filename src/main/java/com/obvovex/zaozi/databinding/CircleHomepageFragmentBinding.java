/*
 * Declares the binding type for the circle_homepage_fragment layout. It keeps final references to
 * the layout's views that have ids, the nested card-info binding and a bindable view-model field,
 * and leaves setVm to a concrete subclass. The static inflate methods create an instance through
 * ViewDataBinding.inflateInternal with that layout resource, and the bind methods wrap a view that
 * is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageVM;
import com.obvovex.zaozi.widget.core.ZMRefreshLayout;
import com.obvovex.zaozi.widget.navigationtab.NavigationTab;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CircleHomepageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar appTitleBar;

  @NonNull
  public final LinearLayout gCircleOwnerArticle;

  @NonNull
  public final CircleHomepageHdCardinfoBinding hdCardinfo;

  @NonNull
  public final AppCompatImageView ivHdMore;

  @NonNull
  public final ZMRefreshLayout refreshLayout;

  @NonNull
  public final NavigationTab tab;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvHdDesc;

  @NonNull
  public final TextView tvHdFollow;

  @NonNull
  public final TextView tvHdName;

  @NonNull
  public final ViewPager2 vpTab;

  /**
   * Current view model: getVm returns it and the subclass's setVm writes it, so it is null until
   * setVm is called.
   */
  @Bindable
  protected CircleHomepageVM mVm;

  protected CircleHomepageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar appTitleBar, LinearLayout gCircleOwnerArticle,
      CircleHomepageHdCardinfoBinding hdCardinfo, AppCompatImageView ivHdMore,
      ZMRefreshLayout refreshLayout, NavigationTab tab, FrameLayout tabContainer,
      ConstraintLayout titleBar, TextView tvHdDesc, TextView tvHdFollow, TextView tvHdName,
      ViewPager2 vpTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appTitleBar = appTitleBar;
    this.gCircleOwnerArticle = gCircleOwnerArticle;
    this.hdCardinfo = hdCardinfo;
    // Registers the nested card-info binding with this one as its container; it runs after the
    // field is assigned so it receives the nested binding and not null.
    setContainedBinding(this.hdCardinfo);
    this.ivHdMore = ivHdMore;
    this.refreshLayout = refreshLayout;
    this.tab = tab;
    this.tabContainer = tabContainer;
    this.titleBar = titleBar;
    this.tvHdDesc = tvHdDesc;
    this.tvHdFollow = tvHdFollow;
    this.tvHdName = tvHdName;
    this.vpTab = vpTab;
  }

  /**
   * Implemented by the subclass, which stores the view model and schedules a rebind; null is
   * accepted and binds empty texts, hidden sections and no click listeners.
   */
  public abstract void setVm(@Nullable CircleHomepageVM vm);

  @Nullable
  public CircleHomepageVM getVm() {
    return mVm;
  }

  @NonNull
  public static CircleHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default binding component; root and attachToParent mean the same as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CircleHomepageFragmentBinding>inflateInternal(inflater, R.layout.circle_homepage_fragment, root, attachToParent, component);
  }

  @NonNull
  public static CircleHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<CircleHomepageFragmentBinding>inflateInternal(inflater, R.layout.circle_homepage_fragment, null, false, component);
  }

  public static CircleHomepageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleHomepageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout; the base method returns a
    // general ViewDataBinding, hence the cast.
    return (CircleHomepageFragmentBinding)bind(component, view, R.layout.circle_homepage_fragment);
  }
}
