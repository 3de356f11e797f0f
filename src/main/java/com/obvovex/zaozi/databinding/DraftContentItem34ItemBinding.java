/*
 * Declares the binding contract for the draft_content_item_3_4_item layout. It exposes the image,
 * two guidelines, title, date and delete views, and keeps the bindable TopicPreContent in mData
 * for a subclass's setData to apply. The inflate overloads create the binding with that layout id
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent;

public abstract class DraftContentItem34ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline leftGl;

  @NonNull
  public final Guideline rightGl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDel;

  /**
   * getData returns this field, which is null until the subclass's setData stores an item.
   */
  @Bindable
  protected TopicPreContent mData;

  /**
   * The view arguments come from the subclass's mapped bindings, and _localFieldCount sizes the
   * base class's observation slots.
   */
  protected DraftContentItem34ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, Guideline leftGl, Guideline rightGl, TextView title, TextView tvDate,
      TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.leftGl = leftGl;
    this.rightGl = rightGl;
    this.title = title;
    this.tvDate = tvDate;
    this.tvDel = tvDel;
  }

  public abstract void setData(@Nullable TopicPreContent data);

  @Nullable
  public TopicPreContent getData() {
    return mData;
  }

  @NonNull
  public static DraftContentItem34ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DraftContentItem34ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules for the draft_content_item_3_4_item
    // layout.
    return ViewDataBinding.<DraftContentItem34ItemBinding>inflateInternal(inflater, R.layout.draft_content_item_3_4_item, root, attachToRoot, component);
  }

  @NonNull
  public static DraftContentItem34ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DraftContentItem34ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller places the returned root itself.
    return ViewDataBinding.<DraftContentItem34ItemBinding>inflateInternal(inflater, R.layout.draft_content_item_3_4_item, null, false, component);
  }

  @NonNull
  public static DraftContentItem34ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DraftContentItem34ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is draft_content_item_3_4_item.
    return (DraftContentItem34ItemBinding)bind(component, view, R.layout.draft_content_item_3_4_item);
  }
}
