/*
 * Base type for the rich text screen binding: it holds a TitleBarView and a WebViewRender, plus
 * one RichTextVM variable named data. Every inflate overload reaches inflateInternal with
 * R.layout.rich_text_fragment, while the bind overloads attach to a view that is already inflated.
 * A subclass supplies the views through the constructor and implements setData.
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
import com.obvovex.zaozi.ui.cmty.article.WebViewRender;
import com.obvovex.zaozi.ui.web.vm.RichTextVM;
import com.obvovex.zaozi.widget.TitleBarView;

public abstract class RichTextFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected RichTextVM mData;

  // views
  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final WebViewRender webView;

  // variable setters
  public abstract void setData(@Nullable RichTextVM Data);

  // variable getters
  public RichTextVM getData() {
    return mData;
  }

  /**
   * Views must be passed in this order, title bar first and web view second, to land in the right
   * fields; _localFieldCount is the number of observed values the subclass tracks.
   */
  protected RichTextFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBarView, WebViewRender webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarView = titleBarView;
    this.webView = webView;
  }

  @NonNull
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RichTextFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.rich_text_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return (RichTextFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.rich_text_fragment, null, false, component);
  }

  @NonNull
  public static RichTextFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichTextFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.rich_text_fragment for binding to succeed.
    return (RichTextFragmentBinding) bind(component, view, R.layout.rich_text_fragment);
  }
}
