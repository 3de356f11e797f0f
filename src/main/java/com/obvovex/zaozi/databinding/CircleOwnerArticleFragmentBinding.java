/*
 * Exposes typed references to the header, toolbar, refreshable list and follow controls of the
 * circle_owner_article_fragment layout, plus an included header card binding and the bound
 * CircleOwnerArticleVM. The constructor registers the included card with setContainedBinding so
 * that it is driven as part of this binding. Setting the view model is left abstract for a
 * concrete subclass. All inflate and bind overloads end in ViewDataBinding.inflateInternal or bind
 * for that one layout, and the short forms pass DataBindingUtil.getDefaultComponent().
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleOwnerArticleVM;
import com.obvovex.zaozi.widget.core.ZMRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CircleOwnerArticleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar appTitleBar;

  /**
   * This is a nested binding for the included card layout rather than a plain view, so its rebinds
   * and lifecycle owner follow this binding.
   */
  @NonNull
  public final CircleHomepageHdCardinfoBinding hdCardinfo;

  @NonNull
  public final AppCompatImageView ivHdMore;

  @NonNull
  public final ZMRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvHdDesc;

  @NonNull
  public final TextView tvHdFollow;

  @NonNull
  public final TextView tvHdName;

  /**
   * Assigned through setVm in the subclass; getVm returns null until then.
   */
  @Bindable
  protected CircleOwnerArticleVM mVm;

  protected CircleOwnerArticleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Toolbar appTitleBar,
      CircleHomepageHdCardinfoBinding hdCardinfo, AppCompatImageView ivHdMore,
      ZMRefreshLayout refreshLayout, RecyclerView rv, ConstraintLayout titleBar, TextView tvHdDesc,
      TextView tvHdFollow, TextView tvHdName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appTitleBar = appTitleBar;
    this.hdCardinfo = hdCardinfo;
    // Registers the included card as contained by this binding, so its rebind requests are routed
    // through this one. The field must be assigned first because the call receives it.
    setContainedBinding(this.hdCardinfo);
    this.ivHdMore = ivHdMore;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvHdDesc = tvHdDesc;
    this.tvHdFollow = tvHdFollow;
    this.tvHdName = tvHdName;
  }

  public abstract void setVm(@Nullable CircleOwnerArticleVM Vm);

  @Nullable
  public CircleOwnerArticleVM getVm() {
    return mVm;
  }

  @NonNull
  public static CircleOwnerArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root takes layout parameters from
    // parent but is not added; the caller attaches it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleOwnerArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CircleOwnerArticleFragmentBinding>inflateInternal(inflater, R.layout.circle_owner_article_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CircleOwnerArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleOwnerArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the view is added to
    // a container.
    return ViewDataBinding.<CircleOwnerArticleFragmentBinding>inflateInternal(inflater, R.layout.circle_owner_article_fragment, null, false, component);
  }

  public static CircleOwnerArticleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleOwnerArticleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a circle_owner_article_fragment layout, because the
    // superclass resolves the binding by that layout id.
    return (CircleOwnerArticleFragmentBinding)bind(component, view, R.layout.circle_owner_article_fragment);
  }
}
