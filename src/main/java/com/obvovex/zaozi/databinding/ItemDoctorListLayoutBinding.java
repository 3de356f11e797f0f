/*
 * Wraps the item_doctor_list_layout view tree, which has a card, a flow layout, a cover image and
 * two text views, and holds the Doctor model shown in it. The five views are public final fields,
 * set once by the constructor from the views a subclass passes up. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_doctor_list_layout, and the shorter overloads fill in DataBindingUtil's default
 * component. Subclasses implement setData to store the model and request a refresh.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.hospital.model.Doctor;
import com.obvovex.zaozi.widget.ExpandableTextView;
import com.obvovex.zaozi.widget.FlowLayout;
import com.obvovex.zaozi.widget.KeyWordsTextView;

public abstract class ItemDoctorListLayoutBinding extends ViewDataBinding {

  /**
   * Exposed so callers can reach the card without a view lookup; this class itself never writes to
   * it.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The FlowLayout is exposed for callers to fill, since nothing here adds children to it.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgCover;

  /**
   * The content view is exposed for callers to fill, since nothing here sets its text.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final KeyWordsTextView tvTitle;

  /**
   * Holds the model last passed to setData and is returned by getData; it is null until a model is
   * set.
   */
  @Bindable
  protected Doctor mData;

  protected ItemDoctorListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FlowLayout flowLayout, ImageView imgCover, ExpandableTextView tvContent,
      KeyWordsTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flowLayout = flowLayout;
    this.imgCover = imgCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(Doctor data);

  public Doctor getData() {
    return mData;
  }

  @NonNull
  public static ItemDoctorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters.
    return ViewDataBinding.<ItemDoctorListLayoutBinding>inflateInternal(inflater, R.layout.item_doctor_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoctorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemDoctorListLayoutBinding>inflateInternal(inflater, R.layout.item_doctor_list_layout, null, false, component);
  }

  public static ItemDoctorListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoctorListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_doctor_list_layout tree, because the result is cast to
    // this type.
    return (ItemDoctorListLayoutBinding)bind(component, view, R.layout.item_doctor_list_layout);
  }
}
