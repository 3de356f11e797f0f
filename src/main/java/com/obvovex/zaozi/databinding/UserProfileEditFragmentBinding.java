/*
 * Declares the binding type for the user_profile_edit_fragment layout: one view reference,
 * gAvatar, plus a bindable UserProfileEditVM variable whose setter a subclass supplies. Every
 * inflate and bind overload funnels into inflateInternal or bind with that layout id, using the
 * default component when none is given.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.user.UserProfileEditVM;

public abstract class UserProfileEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gAvatar;

  /**
   * Read back by getData. Only a subclass's setData can change it, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected UserProfileEditVM mData;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass will watch.
   */
  protected UserProfileEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout gAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gAvatar = gAvatar;
  }

  public abstract void setData(@Nullable UserProfileEditVM dataParam1);

  @Nullable
  public UserProfileEditVM getData() {
    return mData;
  }

  @NonNull
  public static UserProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters; the view is attached to it only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    return (UserProfileEditFragmentBinding)inflateInternal(inflater, R.layout.user_profile_edit_fragment, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static UserProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (UserProfileEditFragmentBinding)inflateInternal(inflater, R.layout.user_profile_edit_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from user_profile_edit_fragment instead of inflating a
   * new one.
   */
  public static UserProfileEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileEditFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (UserProfileEditFragmentBinding)bind(bindingComponent, view, R.layout.user_profile_edit_fragment);
  }
}
