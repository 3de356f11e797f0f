/*
 * Gives typed access to the views of the activity_main layout (four radio buttons, their
 * RadioGroup, two images and a FrameLayout container) and one bindable MainViewModel variable. A
 * concrete subclass finds the views, passes them through the constructor and implements setVm.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_main, using DataBindingUtil's default component when the caller passes none.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.main.vm.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnCommunity;

  @NonNull
  public final RadioButton btnHome;

  @NonNull
  public final RadioButton btnMessage;

  @NonNull
  public final RadioButton btnMine;

  @NonNull
  public final ImageView btnPost;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivShadowBorder;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Returned by getVm and set only through the subclass's setVm; it stays null until a view model
   * is bound.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Views arrive already located in the inflated layout; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnCommunity, RadioButton btnHome, RadioButton btnMessage, RadioButton btnMine,
      ImageView btnPost, FrameLayout flContainer, ImageView ivShadowBorder,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommunity = btnCommunity;
    this.btnHome = btnHome;
    this.btnMessage = btnMessage;
    this.btnMine = btnMine;
    this.btnPost = btnPost;
    this.flContainer = flContainer;
    this.ivShadowBorder = ivShadowBorder;
    this.radioGroup = radioGroup;
  }

  /**
   * The subclass stores the view model and updates the views that depend on it.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters and the root is not added
   * to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view is of this type.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
