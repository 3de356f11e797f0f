/*
 * Declares typed references to the refresh-and-load-more recycler view and the title bar of a
 * refresh recycler fragment layout, a bindable ZMRefreshLoadMoreViewModel slot, and static inflate
 * and bind methods returning this type. A subclass implements setData and the binding logic. Both
 * references are plain views rather than included bindings, so the constructor links no contained
 * binding.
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

import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.widget.TitleBarView;
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout;

public abstract class ZmRefreshRecyclerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ZMRefreshLoadMoreRecyclerLayout refreshLayout;
    @NonNull
    public final TitleBarView titleBar;
    /**
     * Holds the view model read by getData; it starts as null until something stores a value.
     */
    @Bindable
    protected ZMRefreshLoadMoreViewModel mData;

    protected ZmRefreshRecyclerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZMRefreshLoadMoreRecyclerLayout refreshLayout
        , TitleBarView titleBar
        ) {
        // The base class receives the count of observed local fields from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
    public abstract void setData(@Nullable ZMRefreshLoadMoreViewModel Data);
    @Nullable
    public ZMRefreshLoadMoreViewModel getData() {
        return mData;
    }
    @NonNull
    public static ZmRefreshRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZmRefreshRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the zm_refresh_recycler_fragment layout; with attachToRoot true the new root is
        // added to the given parent.
        return inflateInternal(inflater, R.layout.zm_refresh_recycler_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ZmRefreshRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZmRefreshRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view itself.
        return inflateInternal(inflater, R.layout.zm_refresh_recycler_fragment, null, false, component);
    }
    @NonNull
    public static ZmRefreshRecyclerFragmentBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZmRefreshRecyclerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast expects that view to come from the refresh
        // recycler fragment layout.
        return (ZmRefreshRecyclerFragmentBinding) bind(component, view, R.layout.zm_refresh_recycler_fragment);
    }
}
