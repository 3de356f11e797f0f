/*
 * Holds typed references to the avatar, indicator, name and signature views of the
 * circle_member_section_item layout, together with the bound VSectionMember. Storing that value
 * and refreshing the views is left to a concrete subclass through the abstract setData. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that same layout
 * resource, and the shorter forms pass DataBindingUtil.getDefaultComponent() as the component.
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
import com.obvovex.zaozi.ui.cmty.circle.member.VSectionMember;

public abstract class CircleMemberSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignure;

  /**
   * Written by setData in the subclass and null until then; getData returns it as is.
   */
  @Bindable
  protected VSectionMember mData;

  /**
   * The views arrive already looked up from the inflated root and are kept as given, while
   * _localFieldCount goes to the superclass, which uses it to size its tracking of observed
   * fields.
   */
  protected CircleMemberSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivIndicator, TextView tvName, TextView tvSignure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivIndicator = ivIndicator;
    this.tvName = tvName;
    this.tvSignure = tvSignure;
  }

  public abstract void setData(@Nullable VSectionMember data);

  @Nullable
  public VSectionMember getData() {
    return mData;
  }

  @NonNull
  public static CircleMemberSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root gets layout parameters from parent
    // but is not added to it, so the caller must attach it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleMemberSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CircleMemberSectionItemBinding>inflateInternal(inflater, R.layout.circle_member_section_item, parent, attachToParent, component);
  }

  @NonNull
  public static CircleMemberSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleMemberSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root's XML layout parameters are not applied until the
    // view is placed in some container.
    return ViewDataBinding.<CircleMemberSectionItemBinding>inflateInternal(inflater, R.layout.circle_member_section_item, null, false, component);
  }

  public static CircleMemberSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleMemberSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a circle_member_section_item layout, since the
    // superclass resolves the binding by that layout id.
    return (CircleMemberSectionItemBinding)bind(component, view, R.layout.circle_member_section_item);
  }
}
