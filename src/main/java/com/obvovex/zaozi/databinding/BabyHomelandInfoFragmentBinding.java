/*
 * Typed base for the baby_homeland_info_fragment layout binding: it exposes the layout's title bar
 * view and holds the BabyHomelandInfoVM variable. Its static methods inflate that layout or bind
 * an already inflated view, returning the binding the data binding library creates for the layout.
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
import com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM;
import com.obvovex.zaozi.widget.TitleBarView;

public abstract class BabyHomelandInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBarView;

  @Bindable
  protected BabyHomelandInfoVM mData;

  /**
   * The concrete subclass passes its local field count and the mapped title bar; this base only
   * stores the view.
   */
  protected BabyHomelandInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarView = titleBarView;
  }

  /**
   * Left to the concrete binding; getData only returns whatever was last stored in mData.
   */
  public abstract void setData(@Nullable BabyHomelandInfoVM data);

  @Nullable
  public BabyHomelandInfoVM getData() {
    return mData;
  }

  @NonNull
  public static BabyHomelandInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; attachToRoot behaves as in LayoutInflater, so
    // with true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyHomelandInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BabyHomelandInfoFragmentBinding>inflateInternal(inflater, R.layout.baby_homeland_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BabyHomelandInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyHomelandInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached from any container.
    return ViewDataBinding.<BabyHomelandInfoFragmentBinding>inflateInternal(inflater, R.layout.baby_homeland_info_fragment, null, false, component);
  }

  public static BabyHomelandInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyHomelandInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a baby_homeland_info_fragment layout for the cast to hold.
    return (BabyHomelandInfoFragmentBinding)bind(component, view, R.layout.baby_homeland_info_fragment);
  }
}
