/*
 * Base type for the notification settings binding: it exposes six SwitchButton views and one
 * NotificationVM variable named data, and offers static inflate and bind entry points. Every
 * inflate overload ends in inflateInternal with R.layout.notification_fragment, while both bind
 * overloads attach to a view that is already inflated. The implementing subclass fills the view
 * fields through the constructor and implements setData.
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
import com.obvovex.zaozi.ui.user.setting.vm.NotificationVM;
import com.obvovex.zaozi.widget.SwitchButton;

public abstract class NotificationFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected NotificationVM mData;

  // views
  @NonNull
  public final SwitchButton switchAt;

  @NonNull
  public final SwitchButton switchCollection;

  @NonNull
  public final SwitchButton switchComment;

  @NonNull
  public final SwitchButton switchFollow;

  @NonNull
  public final SwitchButton switchFollowUser;

  /**
   * In the implementing subclass this switch's checked state follows the model's notification
   * flag, while the other five switches are only enabled or disabled by that flag.
   */
  @NonNull
  public final SwitchButton switchNotification;

  // variable setters
  public abstract void setData(@Nullable NotificationVM Data);

  // variable getters
  public NotificationVM getData() {
    return mData;
  }

  /**
   * _localFieldCount tells the base class how many observable values to track; the subclass passes
   * 1. Views arrive already cast and in this exact order, so swapping arguments would assign the
   * wrong switch to a field.
   */
  protected NotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchAt, SwitchButton switchCollection, SwitchButton switchComment,
      SwitchButton switchFollow, SwitchButton switchFollowUser, SwitchButton switchNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchAt = switchAt;
    this.switchCollection = switchCollection;
    this.switchComment = switchComment;
    this.switchFollow = switchFollow;
    this.switchFollowUser = switchFollowUser;
    this.switchNotification = switchNotification;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.notification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return (NotificationFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.notification_fragment, null, false, component);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for an existing view; the view must come from
    // R.layout.notification_fragment, or binding fails.
    return (NotificationFragmentBinding) bind(component, view, R.layout.notification_fragment);
  }
}
