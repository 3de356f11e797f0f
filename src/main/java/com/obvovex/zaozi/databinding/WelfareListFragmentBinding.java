/*
 * Declares the typed view references and view model slot for the welfare list layout, and offers
 * static inflate and bind methods that return this type. A subclass implements setData and the
 * actual binding of views to the view model.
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

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.welfare.vm.WelfareViewModel;

public abstract class WelfareListFragmentBinding extends ViewDataBinding {
    /**
     * Binding of the included refresh recycler layout, exposed so callers can reach its views
     * directly.
     */
    @NonNull
    public final com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding include;
    @NonNull
    public final android.widget.LinearLayout llOption;
    /**
     * Holds the view model read by getData; it starts as null until something stores a value.
     */
    @Bindable
    protected WelfareViewModel mData;

    protected WelfareListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding include
        , android.widget.LinearLayout llOption
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Links the included binding to this one as its container, tying the two together.
        setContainedBinding(this.include);
        this.llOption = llOption;
    }
    public abstract void setData(@Nullable WelfareViewModel Data);
    @Nullable
    public WelfareViewModel getData() {
        return mData;
    }
    @NonNull
    public static WelfareListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WelfareListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.welfare_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static WelfareListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WelfareListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view itself.
        return inflateInternal(inflater, R.layout.welfare_list_fragment, null, false, component);
    }
    @NonNull
    public static WelfareListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WelfareListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast expects that view to come from the welfare list
        // layout.
        return (WelfareListFragmentBinding) bind(component, view, R.layout.welfare_list_fragment);
    }
}
