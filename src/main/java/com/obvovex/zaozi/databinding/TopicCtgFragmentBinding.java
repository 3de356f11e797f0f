/*
 * Declares the view handles and the search view-model variable for the topic_ctg_fragment layout,
 * along with static factories that inflate that layout or attach to a view already inflated from
 * it. A concrete subclass receives the views through the constructor and implements setSearch,
 * while callers work with this abstract type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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

public abstract class TopicCtgFragmentBinding extends ViewDataBinding {
  /**
   * Search panel 相关
   * */
  @NonNull
  public final com.obvovex.zaozi.widget.SearchEditText etSearch;
  @NonNull
  public final android.widget.FrameLayout gSearchRoot;
  @NonNull
  public final android.view.View hdDivider;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  /**
   * search result list
   * */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearch;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tabRecycler;
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpTab;
  /**
   * Holds the last view model passed to setSearch; getSearch returns it, and it is null before any
   * call.
   */
  @Bindable
  protected com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM mSearch;

  /**
   * The subclass passes the views already cast, in parameter order. _localFieldCount is the number
   * of LiveData observer slots the subclass reserves.
   */
  protected TopicCtgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvovex.zaozi.widget.SearchEditText etSearch, android.widget.FrameLayout gSearchRoot
      , android.view.View hdDivider, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvSearch
      , androidx.recyclerview.widget.RecyclerView tabRecycler, android.widget.TextView tvCancel
      , androidx.viewpager2.widget.ViewPager2 vpTab
       ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.gSearchRoot = gSearchRoot;
    this.hdDivider = hdDivider;
    this.refreshLayout = refreshLayout;
    this.rvSearch = rvSearch;
    this.tabRecycler = tabRecycler;
    this.tvCancel = tvCancel;
    this.vpTab = vpTab;
  }
  /**
   * The subclass stores the view model here, marks it dirty and schedules a rebind.
   */
  public abstract void setSearch(@Nullable com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM Search);
  @Nullable
  public com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM getSearch() {
    return mSearch;
  }
  @NonNull
  public static TopicCtgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support incremental compilations.
   */
  @NonNull
  @Deprecated
  public static TopicCtgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TopicCtgFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_ctg_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static TopicCtgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support incremental compilations.
   */
  @NonNull
  @Deprecated
  public static TopicCtgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (TopicCtgFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_ctg_fragment, null, false, component);
  }
  /**
   * The view must have been inflated from topic_ctg_fragment, because the result is cast to this
   * type.
   */
  public static TopicCtgFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support incremental compilations.
   */
  @Deprecated
  public static TopicCtgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicCtgFragmentBinding)bind(component, view, R.layout.topic_ctg_fragment);
  }
}
