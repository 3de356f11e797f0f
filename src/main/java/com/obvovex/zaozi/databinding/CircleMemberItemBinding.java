/*
 * Declares the typed binding for the circle member row layout. It holds the avatar image, the
 * name, tvSignure and follow text views, and the CircleMemberRelationAModel being shown. The
 * subclass supplies setData, and every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.circle_member_item.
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
import com.obvovex.zaozi.model.CircleMemberRelationAModel;

public abstract class CircleMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignure;

  /**
   * Set only through setData in the subclass; getData returns it and may return null.
   */
  @Bindable
  protected CircleMemberRelationAModel mData;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the views arrive already
   * located and cast by the subclass constructor.
   */
  protected CircleMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvFollow, TextView tvName, TextView tvSignure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvSignure = tvSignure;
  }

  public abstract void setData(@Nullable CircleMemberRelationAModel data);

  @Nullable
  public CircleMemberRelationAModel getData() {
    return mData;
  }

  @NonNull
  public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil; the overload below takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CircleMemberItemBinding>inflateInternal(inflater, R.layout.circle_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CircleMemberItemBinding>inflateInternal(inflater, R.layout.circle_member_item, null, false, component);
  }

  public static CircleMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of circle_member_item.
    return (CircleMemberItemBinding)bind(component, view, R.layout.circle_member_item);
  }
}
