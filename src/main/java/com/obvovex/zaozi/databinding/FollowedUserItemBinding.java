/*
 * Declares the binding for a followed user row: an avatar ImageView, a name TextView and a
 * signature TextView, plus the bindable VSectionUser in mData. The static inflate methods build
 * the followed_user_item layout, and the bind methods wrap a view inflated from it. Each short
 * overload passes DataBindingUtil's default component on to a deprecated overload, and setData is
 * left to the implementing class.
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
import com.obvovex.zaozi.ui.user.relation.VSectionUser;

public abstract class FollowedUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignure;

  /**
   * Returned by getData and read by the implementing class to fill the three views; the annotation
   * makes it a bindable property.
   */
  @Bindable
  protected VSectionUser mData;

  protected FollowedUserItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivAvatar, @NonNull TextView tvName,
      @NonNull TextView tvSignure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSignure = tvSignure;
  }

  /**
   * Implementations store the user and schedule a rebind rather than writing to the views at once.
   */
  public abstract void setData(@Nullable VSectionUser data);

  @Nullable
  public VSectionUser getData() {
    return mData;
  }

  @NonNull
  public static FollowedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FollowedUserItemBinding>inflateInternal(inflater, R.layout.followed_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static FollowedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FollowedUserItemBinding>inflateInternal(inflater, R.layout.followed_user_item, null, false, component);
  }

  public static FollowedUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowedUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from followed_user_item; the cast relies on the view coming
    // from that layout.
    return (FollowedUserItemBinding)bind(component, view, R.layout.followed_user_item);
  }
}
