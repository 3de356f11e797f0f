/*
 * Holds typed references to the views of the topic_detail_info_hd_layout layout, together with two
 * bound variables: a VTopicDetail in mData and a TopicDetailVM in mVm. The views include a banner
 * with a rectangle indicator, a wrap layout, two guidelines and several text views. Instances come
 * from the inflate overloads or from bind on a view that is already inflated, and each route
 * passes that layout resource and a binding component to ViewDataBinding. The getters return the
 * stored variables, while the setters are abstract and left to a subclass that applies the values
 * to the views.
 */
package com.obvovex.zaozi.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM;
import com.obvovex.zaozi.ui.cmty.topic.VTopicDetail;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class TopicDetailInfoHdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner gBanner;

  @NonNull
  public final RectangleIndicator gIndicator;

  @NonNull
  public final Guideline leftGl;

  @NonNull
  public final WrapLayout lytWrap;

  @NonNull
  public final Guideline rightGl;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Stays null until setData is called, and getData returns null until then.
   */
  @Bindable
  protected VTopicDetail mData;

  @Bindable
  protected TopicDetailVM mVm;

  /**
   * Only stores the view references; the observed field count goes to the base class.
   */
  protected TopicDetailInfoHdLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner gBanner, RectangleIndicator gIndicator, Guideline leftGl,
      WrapLayout lytWrap, Guideline rightGl, AppCompatTextView tvCircle, TextView tvContent,
      TextView tvDate, TextView tvLocation, TextView tvTitle, AppCompatTextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gBanner = gBanner;
    this.gIndicator = gIndicator;
    this.leftGl = leftGl;
    this.lytWrap = lytWrap;
    this.rightGl = rightGl;
    this.tvCircle = tvCircle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  /**
   * Left to the subclass, which decides how the topic data reaches the views.
   */
  public abstract void setData(@Nullable VTopicDetail data);

  @Nullable
  public VTopicDetail getData() {
    return mData;
  }

  public abstract void setVm(@Nullable TopicDetailVM vm);

  @Nullable
  public TopicDetailVM getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters, and the caller adds the returned root view.
   */
  @NonNull
  public static TopicDetailInfoHdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicDetailInfoHdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicDetailInfoHdLayoutBinding>inflateInternal(inflater, R.layout.topic_detail_info_hd_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TopicDetailInfoHdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicDetailInfoHdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root has no parent layout parameters.
    return ViewDataBinding.<TopicDetailInfoHdLayoutBinding>inflateInternal(inflater, R.layout.topic_detail_info_hd_layout, null, false, component);
  }

  /**
   * The view must have been inflated from topic_detail_info_hd_layout, since the component
   * overload casts the result to this type.
   */
  public static TopicDetailInfoHdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicDetailInfoHdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicDetailInfoHdLayoutBinding)bind(component, view, R.layout.topic_detail_info_hd_layout);
  }
}
