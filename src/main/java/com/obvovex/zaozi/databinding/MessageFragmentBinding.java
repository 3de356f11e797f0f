/*
 * Declares the typed binding for the message screen layout and holds a message view model for it.
 * It exposes a scrolling broadcast text view and the binding of an included refresh-and-list
 * layout. The static inflate and bind overloads all resolve to message_fragment, and the subclass
 * implements setData and decides when the included binding and the views are refreshed.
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

import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.message.vm.MessageVM;
import com.obvovex.zaozi.widget.MarqueeTextView;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppRefreshRecyclerLayoutBinding include;

  @NonNull
  public final MarqueeTextView tvBroadcast;

  /**
   * Null until setData assigns it; getData returns whatever was last set, including null.
   */
  @Bindable
  protected MessageVM mData;

  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRefreshRecyclerLayoutBinding include, MarqueeTextView tvBroadcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // The include field must be assigned first, as on the line above, so that registering it marks
    // it as a child binding of this one.
    setContainedBinding(this.include);;
    this.tvBroadcast = tvBroadcast;
  }

  public abstract void setData(@Nullable MessageVM data);

  @Nullable
  public MessageVM getData() {
    return mData;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, null, false, component);
  }

  public static MessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the binding it builds.
    return (MessageFragmentBinding)bind(component, view, R.layout.message_fragment);
  }
}
