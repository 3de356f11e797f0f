/*
 * Typed handle on the inflated app_refresh_recycler_layout. It exposes the RecyclerView and the
 * SwipeRefreshLayout as fields and holds the ZMRefreshLoadMoreViewModel variable, whose setter the
 * Impl class supplies. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view that was already inflated from it. The shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.obvovex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvovex.core.R;
import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel;

/**
 * Binding for app_refresh_recycler_layout: a SwipeRefreshLayout around a RecyclerView.
 */
public abstract class AppRefreshRecyclerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected ZMRefreshLoadMoreViewModel mData;

    protected AppRefreshRecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout) {
        // _localFieldCount is the number of observable fields the subclass watches; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * BR.data (1) is the id that setVariable routes to this setter.
     */
    public abstract void setData(@Nullable ZMRefreshLoadMoreViewModel data);

    @Nullable
    public ZMRefreshLoadMoreViewModel getData() {
        return mData;
    }

    @NonNull
    public static AppRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a non-null root with attachToRoot false still lets the root's layout params be
        // resolved against that parent, which the root-less overloads below cannot do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppRefreshRecyclerLayoutBinding>inflateInternal(inflater, R.layout.app_refresh_recycler_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AppRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppRefreshRecyclerLayoutBinding>inflateInternal(inflater, R.layout.app_refresh_recycler_layout, null, false, component);
    }

    public static AppRefreshRecyclerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppRefreshRecyclerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout and carry its layout tag; the core mapper
        // throws on a null or different tag.
        return (AppRefreshRecyclerLayoutBinding) bind(component, view, R.layout.app_refresh_recycler_layout);
    }
}
