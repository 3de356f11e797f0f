/*
 * Declares the binding for the circle_detail_fragment layout. It holds final references to the
 * layout's views and a bindable CircleDetailVM, and leaves setVm to a subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in ViewDataBinding.bind with it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailVM;
import com.obvovex.zaozi.widget.core.ZMRefreshLayout;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

/**
 * The view fields are assigned once in the constructor and never replaced.
 */
public abstract class CircleDetailFragmentBinding extends ViewDataBinding {
  @Bindable
  protected CircleDetailVM mVm;

  public final ImageView ivAvatar;

  public final ZMRefreshLayout refreshLayout;

  public final RecyclerView rvAdmin;

  public final RecyclerView rvMember;

  public final View summaryDivider;

  public final TextView tvAdminAdd;

  public final TextView tvAllMember;

  public final TextView tvDesc;

  public final TextView tvName;

  public final ExpandableTextView tvNotice;

  public final AppCompatTextView tvNoticeTitle;

  public final TextView tvSummary;

  public final AppCompatTextView tvTitleSummary;

  protected CircleDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ZMRefreshLayout refreshLayout, RecyclerView rvAdmin,
      RecyclerView rvMember, View summaryDivider, TextView tvAdminAdd, TextView tvAllMember,
      TextView tvDesc, TextView tvName, ExpandableTextView tvNotice,
      AppCompatTextView tvNoticeTitle, TextView tvSummary, AppCompatTextView tvTitleSummary) {
    // _localFieldCount is passed through to ViewDataBinding, which uses it as the number of
    // observable slots this binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.refreshLayout = refreshLayout;
    this.rvAdmin = rvAdmin;
    this.rvMember = rvMember;
    this.summaryDivider = summaryDivider;
    this.tvAdminAdd = tvAdminAdd;
    this.tvAllMember = tvAllMember;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvSummary = tvSummary;
    this.tvTitleSummary = tvTitleSummary;
  }

  public abstract void setVm(@Nullable CircleDetailVM vm);

  @Nullable
  public CircleDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static CircleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones forward to them
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static CircleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CircleDetailFragmentBinding>inflateInternal(inflater, R.layout.circle_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CircleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view tree is left unattached for the caller
    // to place.
    return ViewDataBinding.<CircleDetailFragmentBinding>inflateInternal(inflater, R.layout.circle_detail_fragment, null, false, component);
  }

  @NonNull
  public static CircleDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from circle_detail_fragment instead of inflating
    // a new one.
    return (CircleDetailFragmentBinding)bind(component, view, R.layout.circle_detail_fragment);
  }
}
