/*
 * Declares the typed view fields and the StaggeredData variable for the staggered_content_4_3_item
 * layout, together with the static factories that produce a binding for it. Every inflate overload
 * ends in inflateInternal with that layout id, and bind wraps a view that is already inflated. A
 * concrete subclass supplies the views through the constructor and must implement setData.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData;

public abstract class StaggeredContent43ItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout actLike;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final Guideline leftGl;

  @NonNull
  public final Guideline rightGl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the item last passed to setData and is null until one is set. getData returns it as is.
   */
  @Bindable
  protected StaggeredData mData;

  /**
   * Each view parameter is stored unchanged in the public field of the same name. Several
   * parameters share the ImageView or TextView type, so swapped arguments would still compile.
   */
  protected StaggeredContent43ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actLike, ImageView image, ImageView ivAvatar, ImageView ivLike, Guideline leftGl,
      Guideline rightGl, TextView title, TextView tvLike, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actLike = actLike;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.leftGl = leftGl;
    this.rightGl = rightGl;
    this.title = title;
    this.tvLike = tvLike;
    this.tvName = tvName;
  }

  /**
   * The shown implementation stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setData(@Nullable StaggeredData data);

  @Nullable
  public StaggeredData getData() {
    return mData;
  }

  @NonNull
  public static StaggeredContent43ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaggeredContent43ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters to the new view, and attachToRoot decides whether
    // the view is also added to it.
    return ViewDataBinding.<StaggeredContent43ItemBinding>inflateInternal(inflater, R.layout.staggered_content_4_3_item, root, attachToRoot, component);
  }

  @NonNull
  public static StaggeredContent43ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaggeredContent43ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<StaggeredContent43ItemBinding>inflateInternal(inflater, R.layout.staggered_content_4_3_item, null, false, component);
  }

  @NonNull
  public static StaggeredContent43ItemBinding bind(@NonNull View view) {
    // The view is expected to come from staggered_content_4_3_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaggeredContent43ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind call is cast to this type.
    return (StaggeredContent43ItemBinding)bind(component, view, R.layout.staggered_content_4_3_item);
  }
}
