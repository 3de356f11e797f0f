/*
 * Declares the typed binding for the circle member search layout: a SearchEditText, a
 * FakeStatusBar, a divider view, a RecyclerView and a cancel TextView, plus the
 * CircleMemberSearchPopup variable ctx. The subclass implements setCtx and the actual bindings.
 * The static inflate and bind overloads all resolve R.layout.circle_member_search_fragment through
 * ViewDataBinding, using either the default component from DataBindingUtil or an explicit one.
 */
package com.obvovex.zaozi.databinding;

import quateria.core.statusbar.FakeStatusBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.circle.member.CircleMemberSearchPopup;
import com.obvovex.zaozi.widget.SearchEditText;

public abstract class CircleMemberSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final View hdDivider;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stored by setCtx in the subclass; the binding reads the keywork LiveData and the onCancelClick
   * handler from it.
   */
  @Bindable
  protected CircleMemberSearchPopup mCtx;

  /**
   * The views arrive already resolved and cast by the subclass; _localFieldCount is the number of
   * observed slots it uses.
   */
  protected CircleMemberSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, FakeStatusBar fakeStatusBar, View hdDivider,
      RecyclerView rv, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fakeStatusBar = fakeStatusBar;
    this.hdDivider = hdDivider;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  public abstract void setCtx(@Nullable CircleMemberSearchPopup ctx);

  @Nullable
  public CircleMemberSearchPopup getCtx() {
    return mCtx;
  }

  @NonNull
  public static CircleMemberSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleMemberSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CircleMemberSearchFragmentBinding>inflateInternal(inflater, R.layout.circle_member_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CircleMemberSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleMemberSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CircleMemberSearchFragmentBinding>inflateInternal(inflater, R.layout.circle_member_search_fragment, null, false, component);
  }

  public static CircleMemberSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleMemberSearchFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of circle_member_search_fragment.
    return (CircleMemberSearchFragmentBinding)bind(component, view, R.layout.circle_member_search_fragment);
  }
}
