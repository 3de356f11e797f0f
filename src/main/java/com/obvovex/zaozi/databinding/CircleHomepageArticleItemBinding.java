/*
 * Declares the binding type for the circle_homepage_article_item layout: public references to six
 * views, the two bindable variables data and isCircleOwner, and static factories that inflate the
 * layout or bind an existing view. The setters are abstract and left to the concrete class; the
 * getters return the stored fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.model.CircleArticleAModel;

public abstract class CircleHomepageArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTypeTag;

  /**
   * Written by the concrete setData and read in executeBindings; it may be null.
   */
  @Bindable
  protected CircleArticleAModel mData;

  /**
   * A boxed Boolean, so it can be null.
   */
  @Bindable
  protected Boolean mIsCircleOwner;

  /**
   * _localFieldCount is the number of observed fields the concrete binding registers.
   */
  protected CircleHomepageArticleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, LinearLayout llContent, TextView tvContent,
      TextView tvName, TextView tvTitle, AppCompatTextView tvTypeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTypeTag = tvTypeTag;
  }

  public abstract void setData(@Nullable CircleArticleAModel data);

  @Nullable
  public CircleArticleAModel getData() {
    return mData;
  }

  public abstract void setIsCircleOwner(@Nullable Boolean isCircleOwner);

  @Nullable
  public Boolean getIsCircleOwner() {
    return mIsCircleOwner;
  }

  /**
   * Uses the default binding component. attachToRoot has the usual inflater meaning when root is
   * non-null.
   */
  @NonNull
  public static CircleHomepageArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleHomepageArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding created for it.
    return ViewDataBinding.<CircleHomepageArticleItemBinding>inflateInternal(inflater, R.layout.circle_homepage_article_item, root, attachToRoot, component);
  }

  @NonNull
  public static CircleHomepageArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleHomepageArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CircleHomepageArticleItemBinding>inflateInternal(inflater, R.layout.circle_homepage_article_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static CircleHomepageArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleHomepageArticleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CircleHomepageArticleItemBinding)bind(component, view, R.layout.circle_homepage_article_item);
  }
}
