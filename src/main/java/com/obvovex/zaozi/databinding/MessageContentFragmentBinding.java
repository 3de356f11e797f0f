/*
 * Declares the typed binding for the message content layout and holds a message content view model
 * for it. It exposes the title bar, the refresh container, the list and the list footer as final
 * fields. Every static inflate or bind overload resolves to the same layout resource, either by
 * inflating it through ViewDataBinding.inflateInternal or by wrapping a view that is already
 * inflated, and the subclass supplies setData and the rebinding steps.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.message.vm.MessageContentVM;
import com.obvovex.zaozi.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class MessageContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Read back unchanged by getData; it stays null until a subclass assigns it, for example in
   * setData.
   */
  @Bindable
  protected MessageContentVM mData;

  /**
   * The view arguments arrive already cast from the array the subclass collects and are stored
   * once here; _localFieldCount tells the base binding how many observable slots to reserve.
   */
  protected MessageContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBarView titleBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarView = titleBarView;
  }

  public abstract void setData(@Nullable MessageContentVM data);

  @Nullable
  public MessageContentVM getData() {
    return mData;
  }

  @NonNull
  public static MessageContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null unless one has been set,
    // and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageContentFragmentBinding>inflateInternal(inflater, R.layout.message_content_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<MessageContentFragmentBinding>inflateInternal(inflater, R.layout.message_content_fragment, null, false, component);
  }

  public static MessageContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from message_content_fragment; the layout id is what selects
    // the concrete binding that the base bind builds, and the result is cast to this type.
    return (MessageContentFragmentBinding)bind(component, view, R.layout.message_content_fragment);
  }
}
