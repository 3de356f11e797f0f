/*
 * Base binding for the search-suggestion item layout, holding the bindable model, with static
 * factories that either inflate R.layout.item_other_search or attach to a view that already
 * exists. The short overloads pass DataBindingUtil's default component to the overloads that take
 * a component, which then call inflateInternal or bind. setData is abstract: the subclass stores
 * the model, marks it dirty and schedules the view update.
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
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel;

public abstract class ItemOtherSearchBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OtherSearchAModel mData;
  protected ItemOtherSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setData(@Nullable OtherSearchAModel Data);
  @Nullable
  public OtherSearchAModel getData() {
    return mData;
  }
  @NonNull
  public static ItemOtherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOtherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root and attachToRoot have their usual LayoutInflater meaning: root supplies layout
    // parameters, and the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemOtherSearchBinding>inflateInternal(inflater, R.layout.item_other_search, root, attachToRoot, component);
  }
  @NonNull
  public static ItemOtherSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOtherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemOtherSearchBinding>inflateInternal(inflater, R.layout.item_other_search, null, false, component);
  }
  @NonNull
  public static ItemOtherSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOtherSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_other_search.
    return (ItemOtherSearchBinding)bind(component, view, R.layout.item_other_search);
  }
}
