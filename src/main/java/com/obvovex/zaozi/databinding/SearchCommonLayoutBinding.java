/*
 * Declares the typed handle for the search_common_layout layout: a SearchEditText, a cancel
 * TextView and the binding of an included refresh-list layout, plus a ZMRefreshSearchVM kept in
 * mData. Subclasses supply setData. Callers get an instance either by inflating the layout through
 * one of the inflate overloads, all of which end in inflateInternal with that layout id, or by
 * calling bind on a view already inflated from it. The forms without a component argument pass
 * DataBindingUtil's default component.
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
import com.obvovex.core.support.search.ZMRefreshSearchVM;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.widget.SearchEditText;

public abstract class SearchCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final AppRefreshRecyclerLayoutBinding include;

  @NonNull
  public final TextView tvCancel;

  @Bindable
  protected ZMRefreshSearchVM mData;

  protected SearchCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, AppRefreshRecyclerLayoutBinding include, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.include = include;
    // This makes the parent the container of the included binding, so the include is tied to this
    // binding rather than standing alone.
    setContainedBinding(this.include);
    this.tvCancel = tvCancel;
  }

  public abstract void setData(@Nullable ZMRefreshSearchVM Data);

  @Nullable
  public ZMRefreshSearchVM getData() {
    return mData;
  }

  @NonNull
  public static SearchCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchCommonLayoutBinding>inflateInternal(inflater, R.layout.search_common_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, with no layout parameters
    // from a parent.
    return ViewDataBinding.<SearchCommonLayoutBinding>inflateInternal(inflater, R.layout.search_common_layout, null, false, component);
  }

  public static SearchCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from search_common_layout.
    return (SearchCommonLayoutBinding)bind(component, view, R.layout.search_common_layout);
  }
}
