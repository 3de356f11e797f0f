/*
 * Declares the typed handle for the home_fragment layout: public final fields for the views the
 * screen code works with, plus the HomeVM variable the layout reads. The static inflate methods
 * create the view tree and this binding together through the default binding component, while bind
 * wraps a view tree that already exists. HomeFragmentBindingImpl passes the looked-up views to the
 * constructor and implements setData. Callers then set the view model, and the subclass refreshes
 * the views from it.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.home.vm.HomeVM;
import com.obvovex.zaozi.widget.CommonBanner;
import com.obvovex.zaozi.widget.gridviewpager.GridViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from the inflate and bind factories below. Each view field is assigned
 * exactly once, in the constructor.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout AppFragmentCollapsingToolbarLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonBanner banner;

  @NonNull
  public final FrameLayout flGridViewPage;

  @NonNull
  public final GridViewPager gridViewPage;

  @NonNull
  public final ImageView imgBabyHead;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llTodayMustRead;

  @NonNull
  public final LinearLayout llTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBabyProfile;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HomeVM mData;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches;
   * HomeFragmentBindingImpl passes 1, for the baby profile LiveData. The views arrive already
   * looked up, so this constructor only stores them.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout AppCollapsingToolbarLayout, AppBarLayout appBarLayout,
      CommonBanner banner, FrameLayout flGridViewPage, GridViewPager gridViewPage,
      ImageView imgBabyHead, ImageView imgBg, ImageView imgGender, ImageView imgToTop,
      LinearLayout llProfile, LinearLayout llTodayMustRead, LinearLayout llTopBg,
      RecyclerView recyclerView, RecyclerView rvArticle, Toolbar toolbar, TextView tvBabyProfile,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AppFragmentCollapsingToolbarLayout = AppCollapsingToolbarLayout;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.flGridViewPage = flGridViewPage;
    this.gridViewPage = gridViewPage;
    this.imgBabyHead = imgBabyHead;
    this.imgBg = imgBg;
    this.imgGender = imgGender;
    this.imgToTop = imgToTop;
    this.llProfile = llProfile;
    this.llTodayMustRead = llTodayMustRead;
    this.llTopBg = llTopBg;
    this.recyclerView = recyclerView;
    this.rvArticle = rvArticle;
    this.toolbar = toolbar;
    this.tvBabyProfile = tvBabyProfile;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. A null model is
   * accepted; the views then show the has_no_baby and add_baby_first texts.
   */
  public abstract void setData(@Nullable HomeVM Data);

  @Nullable
  public HomeVM getData() {
    return mData;
  }

  /**
   * Inflates home_fragment using the default component. With attachToRoot true the new tree is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component. Every inflate overload ends in inflateInternal
   * with the home_fragment layout id.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated home_fragment view tree, such as a fragment's view, instead of
   * inflating a new one.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind being given the home_fragment layout id, which makes the base class
   * build this layout's binding type.
   */
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
