/*
 * Base binding for the recommended-user item. It exposes only the follow label as a public view
 * and holds the bindable user model that the subclass reads. Static inflate and bind overloads
 * create or attach R.layout.item_recommend_user_layout, with the short overloads passing
 * DataBindingUtil's default component. setData is abstract; the subclass keeps the avatar and name
 * views to itself and schedules the updates.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.model.OtherUserAModel;

public abstract class ItemRecommendUserLayoutBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the subclass fills its text and selected state from the model's
   * follow and followed flags.
   */
  @NonNull
  public final TextView tvFollow;

  // variables
  @Bindable
  protected OtherUserAModel mData;
  /**
   * The subclass passes the slot-3 view from its mapped array as tvFollow.
   */
  protected ItemRecommendUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFollow = tvFollow;
  }
  public abstract void setData(@Nullable OtherUserAModel Data);
  @Nullable
  public OtherUserAModel getData() {
    return mData;
  }
  @NonNull
  public static ItemRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_recommend_user_layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRecommendUserLayoutBinding>inflateInternal(inflater, R.layout.item_recommend_user_layout, root, attachToRoot, component);
  }
  @NonNull
  public static ItemRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must be added by the caller.
    return ViewDataBinding.<ItemRecommendUserLayoutBinding>inflateInternal(inflater, R.layout.item_recommend_user_layout, null, false, component);
  }
  @NonNull
  public static ItemRecommendUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRecommendUserLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_recommend_user_layout.
    return (ItemRecommendUserLayoutBinding)bind(component, view, R.layout.item_recommend_user_layout);
  }
}
