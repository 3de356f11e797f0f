/*
 * Gives typed access to the card, flow layout, cover image, content, distance and title views of
 * the item_hospital_list_layout resource, and holds one bindable Hospital model. Each static
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * After that the caller passes a Hospital to setData, which the subclass implements. The view
 * fields are final and are assigned only in the constructor.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.hospital.model.Hospital;
import com.obvovex.zaozi.widget.FlowLayout;
import com.obvovex.zaozi.widget.KeyWordsTextView;

/**
 * Two of the text views use KeyWordsTextView, and the distance view is a plain TextView.
 */
public abstract class ItemHospitalListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final KeyWordsTextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final KeyWordsTextView tvTitle;

  /**
   * Current hospital model, read by getData and written by the subclass's setData.
   */
  @Bindable
  protected Hospital mData;

  /**
   * The subclass passes views it has already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemHospitalListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, FlowLayout flowLayout, ImageView imgCover,
      KeyWordsTextView tvContent, TextView tvDistance, KeyWordsTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flowLayout = flowLayout;
    this.imgCover = imgCover;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, null included, and schedule a rebind.
   */
  public abstract void setData(@Nullable Hospital data);

  @Nullable
  public Hospital getData() {
    return mData;
  }

  @NonNull
  public static ItemHospitalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHospitalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the views to root only when attachToRoot is true; otherwise root just
    // provides layout params.
    return ViewDataBinding.<ItemHospitalListLayoutBinding>inflateInternal(inflater, R.layout.item_hospital_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHospitalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHospitalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is returned detached.
    return ViewDataBinding.<ItemHospitalListLayoutBinding>inflateInternal(inflater, R.layout.item_hospital_list_layout, null, false, component);
  }

  @NonNull
  public static ItemHospitalListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHospitalListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from item_hospital_list_layout.
    return (ItemHospitalListLayoutBinding)bind(component, view, R.layout.item_hospital_list_layout);
  }
}
