/*
 * Declares the typed handle for the home_search_fragment layout. It holds the search field, the
 * cancel text and their container, plus three included layouts for preview, suggestions and
 * results, each with its own binding. It carries a HomeSearchVM variable set through setData. Its
 * factories inflate or bind the layout the same way as the other binding classes in this package.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM;
import com.obvovex.zaozi.widget.SearchEditText;

public abstract class HomeSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final HomeSearchPreviewBinding includePreview;

  @NonNull
  public final HomeSearchResultBinding includeResult;

  @NonNull
  public final HomeSearchSuggestBinding includeSuggest;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvCancel;

  @Bindable
  protected HomeSearchVM mData;

  /**
   * The included layouts arrive as their own binding objects, while the plain views are stored as
   * they are.
   */
  protected HomeSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, HomeSearchPreviewBinding includePreview,
      HomeSearchResultBinding includeResult, HomeSearchSuggestBinding includeSuggest,
      LinearLayout llSearch, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includePreview = includePreview;
    // setContainedBinding registers each included binding as a child, so its pending bindings are
    // executed along with this binding's own.
    setContainedBinding(this.includePreview);
    this.includeResult = includeResult;
    setContainedBinding(this.includeResult);
    this.includeSuggest = includeSuggest;
    setContainedBinding(this.includeSuggest);
    this.llSearch = llSearch;
    this.tvCancel = tvCancel;
  }

  /**
   * Implemented by the concrete binding class; a null model is accepted, as the annotation states.
   */
  public abstract void setData(@Nullable HomeSearchVM Data);

  @Nullable
  public HomeSearchVM getData() {
    return mData;
  }

  @NonNull
  public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, always with the
    // home_search_fragment layout id.
    return ViewDataBinding.<HomeSearchFragmentBinding>inflateInternal(inflater, R.layout.home_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<HomeSearchFragmentBinding>inflateInternal(inflater, R.layout.home_search_fragment, null, false, component);
  }

  public static HomeSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of this layout; the cast relies on bind being given the
    // home_search_fragment layout id.
    return (HomeSearchFragmentBinding)bind(component, view, R.layout.home_search_fragment);
  }
}
