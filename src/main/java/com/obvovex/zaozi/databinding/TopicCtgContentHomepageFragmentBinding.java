/*
 * Declares the sixteen views of the topic_ctg_content_homepage_fragment layout as public fields,
 * together with a TopicCtgContentHomePageVM data variable and static factories. The inflate
 * overloads pass that layout id to inflateInternal, either under a given parent or detached, and
 * bind wraps a view already inflated from the layout. A concrete subclass must implement setData
 * and hand the looked-up views to the constructor. Callers then reach each view directly through
 * these fields.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM;
import com.obvovex.zaozi.widget.core.ZMRefreshLayout;
import com.obvovex.zaozi.widget.navigationtab.NavigationTab;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class TopicCtgContentHomepageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actSend;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NavigationTab appBarTab;

  @NonNull
  public final RelativeLayout appBarTabContainer;

  @NonNull
  public final ImageButton ibHdMore;

  @NonNull
  public final ConstraintLayout navigationBar;

  @NonNull
  public final ZMRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton titleBarBack;

  /**
   * Unlike the other text fields, tvDesc is typed as the library's ExpandableTextView.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHdDesc;

  @NonNull
  public final TextView tvHdFollw;

  @NonNull
  public final TextView tvHdName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final ViewPager2 vp;

  /**
   * View model last passed to setData and null until then. getData returns it unchanged.
   */
  @Bindable
  protected TopicCtgContentHomePageVM mData;

  /**
   * Stores each view unchanged. Eight parameters are TextView and two are ImageButton, so a
   * subclass passing them in the wrong order would still compile and would bind the wrong views.
   */
  protected TopicCtgContentHomepageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actSend, AppBarLayout appBarLayout, NavigationTab appBarTab,
      RelativeLayout appBarTabContainer, ImageButton ibHdMore, ConstraintLayout navigationBar,
      ZMRefreshLayout refreshLayout, ImageButton titleBarBack, ExpandableTextView tvDesc,
      TextView tvFollow, TextView tvHdDesc, TextView tvHdFollw, TextView tvHdName, TextView tvName,
      TextView tvStat, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actSend = actSend;
    this.appBarLayout = appBarLayout;
    this.appBarTab = appBarTab;
    this.appBarTabContainer = appBarTabContainer;
    this.ibHdMore = ibHdMore;
    this.navigationBar = navigationBar;
    this.refreshLayout = refreshLayout;
    this.titleBarBack = titleBarBack;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvHdDesc = tvHdDesc;
    this.tvHdFollw = tvHdFollw;
    this.tvHdName = tvHdName;
    this.tvName = tvName;
    this.tvStat = tvStat;
    this.vp = vp;
  }

  /**
   * Subclasses store the view model here and are expected to schedule a rebind.
   */
  public abstract void setData(@Nullable TopicCtgContentHomePageVM data);

  @Nullable
  public TopicCtgContentHomePageVM getData() {
    return mData;
  }

  @NonNull
  public static TopicCtgContentHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicCtgContentHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the new view takes its layout parameters, and it is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<TopicCtgContentHomepageFragmentBinding>inflateInternal(inflater, R.layout.topic_ctg_content_homepage_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TopicCtgContentHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicCtgContentHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the layout is created detached.
    return ViewDataBinding.<TopicCtgContentHomepageFragmentBinding>inflateInternal(inflater, R.layout.topic_ctg_content_homepage_fragment, null, false, component);
  }

  @NonNull
  public static TopicCtgContentHomepageFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from topic_ctg_content_homepage_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicCtgContentHomepageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this binding type.
    return (TopicCtgContentHomepageFragmentBinding)bind(component, view, R.layout.topic_ctg_content_homepage_fragment);
  }
}
