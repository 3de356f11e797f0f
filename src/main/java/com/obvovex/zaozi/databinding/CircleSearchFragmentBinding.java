/*
 * Holds typed references to the search field, divider, refresh-and-load-more list and cancel text
 * of the circle_search_fragment layout, along with the bound SearchCircleVM. Storing that view
 * model and refreshing the views is left to a concrete subclass through the abstract setSearch.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind for that single
 * layout, and the shorter forms pass DataBindingUtil.getDefaultComponent().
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
import com.obvovex.zaozi.ui.cmty.circle.square.SearchCircleVM;
import com.obvovex.zaozi.widget.SearchEditText;
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout;

public abstract class CircleSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final View hdDivider;

  @NonNull
  public final ZMRefreshLoadMoreRecyclerLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Assigned through setSearch in the subclass; getSearch returns null until then.
   */
  @Bindable
  protected SearchCircleVM mSearch;

  /**
   * The views arrive already looked up from the inflated root and are stored as given, while
   * _localFieldCount goes to the superclass to size its tracking of observed fields.
   */
  protected CircleSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, View hdDivider,
      ZMRefreshLoadMoreRecyclerLayout refreshLayout, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.hdDivider = hdDivider;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  public abstract void setSearch(@Nullable SearchCircleVM search);

  @Nullable
  public SearchCircleVM getSearch() {
    return mSearch;
  }

  @NonNull
  public static CircleSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root gets layout parameters from parent
    // but is not added to it; the caller attaches it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CircleSearchFragmentBinding>inflateInternal(inflater, R.layout.circle_search_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CircleSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the view is placed in
    // a container.
    return ViewDataBinding.<CircleSearchFragmentBinding>inflateInternal(inflater, R.layout.circle_search_fragment, null, false, component);
  }

  public static CircleSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleSearchFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a circle_search_fragment layout, since the superclass
    // resolves the binding by that layout id.
    return (CircleSearchFragmentBinding)bind(component, view, R.layout.circle_search_fragment);
  }
}
