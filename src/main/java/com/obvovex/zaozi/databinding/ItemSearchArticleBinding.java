/*
 * Base binding for the article search-result item, exposing the keyword-aware title view and
 * holding the bindable article model. Static inflate and bind overloads create or attach
 * R.layout.item_search_article, and the short overloads pass DataBindingUtil's default component
 * on to the overloads that take one. setData is abstract: a subclass stores the article and
 * decides how the title is bound.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle;
import com.obvovex.zaozi.widget.KeyWordsTextView;

public abstract class ItemSearchArticleBinding extends ViewDataBinding {
  /**
   * The only view exposed, typed as KeyWordsTextView rather than a plain TextView.
   */
  @NonNull
  public final KeyWordsTextView tvTitle;

  // variables
  @Bindable
  protected VArticle mData;
  /**
   * A subclass passes the title view it mapped from the layout, which stays fixed for the
   * binding's lifetime.
   */
  protected ItemSearchArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyWordsTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
  public abstract void setData(@Nullable VArticle Data);
  @Nullable
  public VArticle getData() {
    return mData;
  }
  @NonNull
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root and attachToRoot follow LayoutInflater rules: root supplies layout parameters, and
    // the view is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemSearchArticleBinding>inflateInternal(inflater, R.layout.item_search_article, root, attachToRoot, component);
  }
  @NonNull
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ItemSearchArticleBinding>inflateInternal(inflater, R.layout.item_search_article, null, false, component);
  }
  @NonNull
  public static ItemSearchArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSearchArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_search_article layout.
    return (ItemSearchArticleBinding)bind(component, view, R.layout.item_search_article);
  }
}
