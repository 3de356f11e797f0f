/*
 * Gives typed access to the views of the item_follow_topic_layout resource (a cover image, a count
 * label, a follow label and a name label) and holds one bindable FollowTopicAModel for them.
 * Callers get an instance from one of the static inflate or bind factories. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. Callers then pass a model to
 * setData, which the subclass implements. The view references are final and are set once in the
 * constructor.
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
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel;
import com.obvovex.zaozi.widget.KeyWordsTextView;

public abstract class ItemFollowTopicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final KeyWordsTextView tvName;

  /**
   * Current row model, returned by getData. The subclass's setData writes it and also marks the
   * binding dirty.
   */
  @Bindable
  protected FollowTopicAModel mData;

  /**
   * The subclass finds these views in the inflated hierarchy and passes them in; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ItemFollowTopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvCount, TextView tvFollow, KeyWordsTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values; null is
   * accepted.
   */
  public abstract void setData(@Nullable FollowTopicAModel data);

  @Nullable
  public FollowTopicAModel getData() {
    return mData;
  }

  @NonNull
  public static ItemFollowTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil. When attachToRoot is true the
    // new views are added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemFollowTopicLayoutBinding>inflateInternal(inflater, R.layout.item_follow_topic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<ItemFollowTopicLayoutBinding>inflateInternal(inflater, R.layout.item_follow_topic_layout, null, false, component);
  }

  @NonNull
  public static ItemFollowTopicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowTopicLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the view really came from
    // item_follow_topic_layout.
    return (ItemFollowTopicLayoutBinding)bind(component, view, R.layout.item_follow_topic_layout);
  }
}
