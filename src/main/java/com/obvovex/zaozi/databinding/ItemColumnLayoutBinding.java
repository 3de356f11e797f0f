/*
 * Wraps the item_column_layout view tree and holds the LetterArticleAModel shown in it. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_column_layout, and the shorter overloads fill in DataBindingUtil's default
 * component. Subclasses implement setData, which stores the model in mData and schedules the views
 * to be refreshed.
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
import com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel;

public abstract class ItemColumnLayoutBinding extends ViewDataBinding {

  /**
   * Holds the model last passed to setData and is returned by getData; it stays null until a model
   * is set.
   */
  @Bindable
  protected LetterArticleAModel mData;

  protected ItemColumnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(LetterArticleAModel data);

  public LetterArticleAModel getData() {
    return mData;
  }

  @NonNull
  public static ItemColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when none has been installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the caller must add the view itself.
    return ViewDataBinding.<ItemColumnLayoutBinding>inflateInternal(inflater, R.layout.item_column_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a parent are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<ItemColumnLayoutBinding>inflateInternal(inflater, R.layout.item_column_layout, null, false, component);
  }

  public static ItemColumnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColumnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_column_layout tree, because the
    // result is cast to this type.
    return (ItemColumnLayoutBinding)bind(component, view, R.layout.item_column_layout);
  }
}
