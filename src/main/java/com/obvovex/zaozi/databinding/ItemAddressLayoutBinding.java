/*
 * Abstract binding for the address list item. It holds the selection-mark, address and name views
 * plus the bindable Poi, and its static factories inflate or attach R.layout.item_address_layout
 * through ViewDataBinding. The object they return is the concrete subclass for that layout.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.search.address.PoiAddress;

public abstract class ItemAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Set through the subclass's setData; getData returns null until then.
   */
  @Bindable
  protected PoiAddress.Poi mData;

  protected ItemAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelected, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable PoiAddress.Poi data);

  @Nullable
  public PoiAddress.Poi getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressLayoutBinding>inflateInternal(inflater, R.layout.item_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemAddressLayoutBinding>inflateInternal(inflater, R.layout.item_address_layout, null, false, component);
  }

  public static ItemAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id selects which binding class is
    // created.
    return (ItemAddressLayoutBinding)bind(component, view, R.layout.item_address_layout);
  }
}
