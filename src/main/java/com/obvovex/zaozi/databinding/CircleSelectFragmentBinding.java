/*
 * Declares the binding type for the circle_select_fragment layout. Public final fields expose the
 * search box, divider, refresh list and cancel label, and mSearch holds the CircleSelectVM that an
 * implementation stores through setSearch. Every static inflate and bind method ends in
 * inflateInternal or bind with R.layout.circle_select_fragment. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvovex.zaozi.R;

@SuppressWarnings("unchecked")
public abstract class CircleSelectFragmentBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM mSearch;

    // views
    @NonNull
    public final com.obvovex.zaozi.widget.SearchEditText etSearch;
    @NonNull
    public final android.view.View hdDivider;
    @NonNull
    public final com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Stores each view exactly as passed. localFieldCount tells the base class how many
     * observable-field slots to reserve.
     */
    protected CircleSelectFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.obvovex.zaozi.widget.SearchEditText etSearch
        , android.view.View hdDivider
        , com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout refreshLayout
        , android.widget.TextView tvCancel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.hdDivider = hdDivider;
        this.refreshLayout = refreshLayout;
        this.tvCancel = tvCancel;
    }
    /**
     * CircleSelectFragmentBindingImpl stores the VM, marks it dirty and requests a rebind. Null is
     * accepted.
     */
    public abstract void setSearch(@Nullable com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM Search);
    @Nullable
    public com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM getSearch() {
        return mSearch;
    }

    @NonNull
    public static CircleSelectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CircleSelectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CircleSelectFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.circle_select_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CircleSelectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then casts the result to this type.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CircleSelectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CircleSelectFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.circle_select_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static CircleSelectFragmentBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from circle_select_fragment; the result is cast to this
        // type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CircleSelectFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (CircleSelectFragmentBinding)bind(bindingComponent, view, R.layout.circle_select_fragment);
    }
}
