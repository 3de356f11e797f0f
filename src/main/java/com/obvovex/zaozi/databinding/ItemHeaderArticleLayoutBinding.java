/*
 * Gives typed access to the card, circle label and title label of the item_header_article_layout
 * resource and holds one bindable ArticleAModel. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. Callers then pass a model to
 * setData, which the subclass implements. The new values reach the views on the next binding pass.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.model.ArticleAModel;

public abstract class ItemHeaderArticleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current article model, returned by getData and written by the subclass's setData.
   */
  @Bindable
  protected ArticleAModel mData;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemHeaderArticleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView tvCircle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvCircle = tvCircle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, which may be null, and mark the binding dirty so the views
   * are refreshed.
   */
  public abstract void setData(@Nullable ArticleAModel data);

  @Nullable
  public ArticleAModel getData() {
    return mData;
  }

  @NonNull
  public static ItemHeaderArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ItemHeaderArticleLayoutBinding>inflateInternal(inflater, R.layout.item_header_article_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemHeaderArticleLayoutBinding>inflateInternal(inflater, R.layout.item_header_article_layout, null, false, component);
  }

  @NonNull
  public static ItemHeaderArticleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderArticleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from item_header_article_layout.
    return (ItemHeaderArticleLayoutBinding)bind(component, view, R.layout.item_header_article_layout);
  }
}
