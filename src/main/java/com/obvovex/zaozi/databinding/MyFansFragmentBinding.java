/*
 * Declares the typed binding for the fans list layout and holds a fans view model for it. Its only
 * exposed member is the binding of an included refresh-and-list layout. Every inflate and bind
 * overload resolves to my_fans_fragment, and the subclass supplies setData and passes
 * invalidation, pending checks and the lifecycle owner on to the included binding.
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
import com.obvovex.zaozi.ui.user.fans.vm.MyFansVM;

public abstract class MyFansFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppRefreshRecyclerLayoutBinding include;

  /**
   * Assigned by the subclass's setData; getData returns it unchanged, and it is null until then.
   */
  @Bindable
  protected MyFansVM mData;

  protected MyFansFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRefreshRecyclerLayoutBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // The include field is assigned on the line above so that it can be registered here as a child
    // binding of this one.
    setContainedBinding(this.include);;
  }

  public abstract void setData(@Nullable MyFansVM data);

  @Nullable
  public MyFansVM getData() {
    return mData;
  }

  @NonNull
  public static MyFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyFansFragmentBinding>inflateInternal(inflater, R.layout.my_fans_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent with attachToRoot false.
    return ViewDataBinding.<MyFansFragmentBinding>inflateInternal(inflater, R.layout.my_fans_fragment, null, false, component);
  }

  public static MyFansFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFansFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base bind builds for this layout id.
    return (MyFansFragmentBinding)bind(component, view, R.layout.my_fans_fragment);
  }
}
