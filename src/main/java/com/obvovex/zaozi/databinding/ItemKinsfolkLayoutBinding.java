/*
 * Binding for item_kinsfolk_layout that gives no typed view fields and holds only one bindable
 * KinsfolkAModel. Each static inflate and bind factory ends in ViewDataBinding's inflateInternal
 * or bind with this layout id. The subclass's setData is what carries the model's values to the
 * views.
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
import com.obvovex.zaozi.ui.baby.model.KinsfolkAModel;

public abstract class ItemKinsfolkLayoutBinding extends ViewDataBinding {
  /**
   * Current model, returned by getData and written by the subclass's setData.
   */
  @Bindable
  protected KinsfolkAModel mData;

  /**
   * Takes no views, because no view in this layout is exposed as a field.
   */
  protected ItemKinsfolkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setData(@Nullable KinsfolkAModel data);

  @Nullable
  public KinsfolkAModel getData() {
    return mData;
  }

  @NonNull
  public static ItemKinsfolkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKinsfolkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<ItemKinsfolkLayoutBinding>inflateInternal(inflater, R.layout.item_kinsfolk_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKinsfolkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKinsfolkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no parent layout params.
    return ViewDataBinding.<ItemKinsfolkLayoutBinding>inflateInternal(inflater, R.layout.item_kinsfolk_layout, null, false, component);
  }

  @NonNull
  public static ItemKinsfolkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKinsfolkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_kinsfolk_layout.
    return (ItemKinsfolkLayoutBinding)bind(component, view, R.layout.item_kinsfolk_layout);
  }
}
