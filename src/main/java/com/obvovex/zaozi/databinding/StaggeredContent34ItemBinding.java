/*
 * Abstract binding for the staggered_content_3_4_item layout, with the same nine public view
 * fields and bindable StaggeredData as StaggeredContent0ItemBinding. Its inflate and bind methods
 * differ from that class only in the layout id they pass to ViewDataBinding. Whichever layout is
 * inflated decides which binding type comes back, and both take a StaggeredData through setData.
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

public abstract class StaggeredContent34ItemBinding extends ViewDataBinding {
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
   * Read by getData and written by the subclass's setData; it is null until an item is set.
   */
  @Bindable
  protected StaggeredData mData;

  /**
   * Stores views the subclass found with mapBindings; the order of the parameters must match the
   * order the subclass passes its slots in.
   */
  protected StaggeredContent34ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actLike, ImageView image, ImageView ivAvatar,
      ImageView ivLike, Guideline leftGl, Guideline rightGl, TextView title, TextView tvLike,
      TextView tvName) {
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

  public abstract void setData(@Nullable StaggeredData data);

  @Nullable
  public StaggeredData getData() {
    return mData;
  }

  @NonNull
  public static StaggeredContent34ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaggeredContent34ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<StaggeredContent34ItemBinding>inflateInternal(inflater, R.layout.staggered_content_3_4_item, root, attachToRoot, component);
  }

  @NonNull
  public static StaggeredContent34ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaggeredContent34ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<StaggeredContent34ItemBinding>inflateInternal(inflater, R.layout.staggered_content_3_4_item, null, false, component);
  }

  public static StaggeredContent34ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaggeredContent34ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from staggered_content_3_4_item, since the binding is
    // looked up by that layout id.
    return (StaggeredContent34ItemBinding)bind(component, view, R.layout.staggered_content_3_4_item);
  }
}
