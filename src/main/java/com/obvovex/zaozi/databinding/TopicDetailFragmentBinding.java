/*
 * Holds typed references to the views of the topic_detail_fragment layout and the TopicDetailVM
 * bound to it. Callers get an instance from one of the inflate overloads, or attach one to a view
 * that already exists with bind. Each route hands the layout resource and a binding component to
 * ViewDataBinding, which builds the concrete instance. The view model is kept in mVm and read back
 * through getVm, while setVm is left abstract for the subclass that pushes view model values into
 * these views.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.comment.CommentListLayout;
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM;

public abstract class TopicDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hdAvatar;

  @NonNull
  public final ImageButton ibHdMore;

  @NonNull
  public final ImageView ivActComment;

  @NonNull
  public final ImageView ivActFavor;

  @NonNull
  public final ImageView ivActLike;

  @NonNull
  public final LinearLayout nrFtActComment;

  @NonNull
  public final LinearLayout nrFtActFavor;

  @NonNull
  public final LinearLayout nrFtActLike;

  @NonNull
  public final CommentListLayout refreshLayout;

  @NonNull
  public final ImageButton titleBarBack;

  @NonNull
  public final TextView tvActComment;

  @NonNull
  public final TextView tvActFavor;

  @NonNull
  public final TextView tvActLike;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvHdFollw;

  @NonNull
  public final TextView tvHdName;

  /**
   * Stays null until setVm is called, so getVm returns null before that.
   */
  @Bindable
  protected TopicDetailVM mVm;

  /**
   * Receives every view already resolved by the subclass and only stores the references; the
   * observed field count is passed on so the base class can size its observer slots.
   */
  protected TopicDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hdAvatar, ImageButton ibHdMore, ImageView ivActComment, ImageView ivActFavor,
      ImageView ivActLike, LinearLayout nrFtActComment, LinearLayout nrFtActFavor,
      LinearLayout nrFtActLike, CommentListLayout refreshLayout, ImageButton titleBarBack,
      TextView tvActComment, TextView tvActFavor, TextView tvActLike, TextView tvAddComment,
      TextView tvHdFollw, TextView tvHdName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hdAvatar = hdAvatar;
    this.ibHdMore = ibHdMore;
    this.ivActComment = ivActComment;
    this.ivActFavor = ivActFavor;
    this.ivActLike = ivActLike;
    this.nrFtActComment = nrFtActComment;
    this.nrFtActFavor = nrFtActFavor;
    this.nrFtActLike = nrFtActLike;
    this.refreshLayout = refreshLayout;
    this.titleBarBack = titleBarBack;
    this.tvActComment = tvActComment;
    this.tvActFavor = tvActFavor;
    this.tvActLike = tvActLike;
    this.tvAddComment = tvAddComment;
    this.tvHdFollw = tvHdFollw;
    this.tvHdName = tvHdName;
  }

  /**
   * The subclass stores the view model here and schedules a rebind so the views pick up its
   * values.
   */
  public abstract void setVm(@Nullable TopicDetailVM vm);

  @Nullable
  public TopicDetailVM getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is false the parent only
   * supplies layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicDetailFragmentBinding>inflateInternal(inflater, R.layout.topic_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopicDetailFragmentBinding>inflateInternal(inflater, R.layout.topic_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from topic_detail_fragment; the component overload casts the
   * result to this type, so the view must come from that layout.
   */
  public static TopicDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicDetailFragmentBinding)bind(component, view, R.layout.topic_detail_fragment);
  }
}
