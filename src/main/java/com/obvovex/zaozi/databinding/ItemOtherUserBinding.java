/*
 * Base binding for the user-list row, exposing the avatar, follow label, keyword-aware name view
 * and signature view as final fields fixed in the constructor, together with the bindable user
 * model. Static inflate and bind overloads build or attach R.layout.item_other_user, with the
 * short overloads passing the default component on to the overloads that take one. setData is
 * abstract; the subclass stores the model and schedules the update that fills these views.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.model.OtherUserAModel;
import com.obvovex.zaozi.widget.KeyWordsTextView;

public abstract class ItemOtherUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Its text and selected state both come from the model's follow and followed flags.
   */
  @NonNull
  public final TextView tvFollow;

  /**
   * Declared as KeyWordsTextView rather than a plain TextView, yet the subclass sets only its
   * text.
   */
  @NonNull
  public final KeyWordsTextView tvName;

  /**
   * Receives the model's personalSignature text.
   */
  @NonNull
  public final TextView tvSignure;

  // variables
  @Bindable
  protected OtherUserAModel mData;
  /**
   * The subclass passes these views in this order from its mapped array, which means the array
   * index does not match the parameter position.
   */
  protected ItemOtherUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvFollow, KeyWordsTextView tvName, TextView tvSignure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvSignure = tvSignure;
  }
  public abstract void setData(@Nullable OtherUserAModel Data);
  @Nullable
  public OtherUserAModel getData() {
    return mData;
  }
  @NonNull
  public static ItemOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_other_user under root, attaching only when attachToRoot is true, with the
    // given component.
    return ViewDataBinding.<ItemOtherUserBinding>inflateInternal(inflater, R.layout.item_other_user, root, attachToRoot, component);
  }
  @NonNull
  public static ItemOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the row is added.
    return ViewDataBinding.<ItemOtherUserBinding>inflateInternal(inflater, R.layout.item_other_user, null, false, component);
  }
  @NonNull
  public static ItemOtherUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOtherUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_other_user; otherwise the cast to this type does
    // not hold.
    return (ItemOtherUserBinding)bind(component, view, R.layout.item_other_user);
  }
}
