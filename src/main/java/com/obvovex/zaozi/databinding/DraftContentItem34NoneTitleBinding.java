/*
 * Declares the binding for the draft item layout that has no title: it holds the image, two
 * guidelines, the date TextView and the delete TextView, plus the bindable TopicPreContent in
 * mData. The static inflate and bind methods resolve the draft_content_item_3_4_none_title layout
 * and return the concrete binding. Overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated forms, and setData is left to the implementing class.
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

public abstract class DraftContentItem34NoneTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline leftGl;

  @NonNull
  public final Guideline rightGl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDel;

  /**
   * Read by getData and by the implementing class when it fills the views; the annotation makes it
   * a bindable property with id 1.
   */
  @Bindable
  protected TopicPreContent mData;

  protected DraftContentItem34NoneTitleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView image, @NonNull Guideline leftGl,
      @NonNull Guideline rightGl, @NonNull TextView tvDate, @NonNull TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.leftGl = leftGl;
    this.rightGl = rightGl;
    this.tvDate = tvDate;
    this.tvDel = tvDel;
  }

  /**
   * The implementing class stores the value, marks it dirty and requests a rebind rather than
   * writing to the views at once.
   */
  public abstract void setData(@Nullable TopicPreContent data);

  @Nullable
  public TopicPreContent getData() {
    return mData;
  }

  @NonNull
  public static DraftContentItem34NoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraftContentItem34NoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DraftContentItem34NoneTitleBinding>inflateInternal(inflater, R.layout.draft_content_item_3_4_none_title, root, attachToRoot, component);
  }

  @NonNull
  public static DraftContentItem34NoneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DraftContentItem34NoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<DraftContentItem34NoneTitleBinding>inflateInternal(inflater, R.layout.draft_content_item_3_4_none_title, null, false, component);
  }

  public static DraftContentItem34NoneTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DraftContentItem34NoneTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this same layout.
    return (DraftContentItem34NoneTitleBinding)bind(component, view, R.layout.draft_content_item_3_4_none_title);
  }
}
