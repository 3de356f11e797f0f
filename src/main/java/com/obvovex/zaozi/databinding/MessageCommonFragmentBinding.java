/*
 * Base binding for message_common_fragment. It exposes the RecyclerView, the SwipeRefreshLayout
 * and the TitleBarView as final fields and keeps a ZMRefreshLoadMoreViewModel in a bindable field
 * whose setter the subclass supplies. The inflate overloads build the layout from
 * R.layout.message_common_fragment, and the bind overloads wrap an existing root. The short forms
 * add DataBindingUtil's default component and call the long forms. The fields are set only in the
 * constructor, so a fragment can hold them for as long as it holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvovex.core.widget.ZMRefreshLoadMoreViewModel;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.widget.TitleBarView;

/**
 * Binding for message_common_fragment: title bar and refreshable list.
 */
public abstract class MessageCommonFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleBarView titleBarView;
    /**
     * Holds the model last given to setData; it is null until then, and getData returns it
     * unchanged.
     */
    @Bindable
    protected ZMRefreshLoadMoreViewModel mData;

    /**
     * The views arrive as list, refresh layout, then title bar, which is the order the subclass
     * must pass them in.
     */
    protected MessageCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TitleBarView titleBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBarView = titleBarView;
    }

    public abstract void setData(@Nullable ZMRefreshLoadMoreViewModel data);

    @Nullable
    public ZMRefreshLoadMoreViewModel getData() {
        return mData;
    }

    @NonNull
    public static MessageCommonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root at once; with false, root
        // only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageCommonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageCommonFragmentBinding>inflateInternal(inflater, R.layout.message_common_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MessageCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageCommonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MessageCommonFragmentBinding>inflateInternal(inflater, R.layout.message_common_fragment, null, false, component);
    }

    public static MessageCommonFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageCommonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a root view of message_common_fragment, the layout id given to
        // the base bind.
        return (MessageCommonFragmentBinding) bind(component, view, R.layout.message_common_fragment);
    }
}
