/*
 * Base type for the suggestion layout's binding. It holds banner, flowLayout, the rvOther list and
 * the suggestPage LinearLayout, and keeps the HomeSearchVM given to setData. Its inflate and bind
 * helpers are bound to layout home_search_suggest. Helpers without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which make the actual
 * inflateInternal or bind call.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM;
import com.obvovex.zaozi.widget.CommonBanner;
import com.obvovex.zaozi.widget.FlowLayout;

public abstract class HomeSearchSuggestBinding extends ViewDataBinding {
    @NonNull
    public final CommonBanner banner;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final RecyclerView rvOther;
    @NonNull
    public final LinearLayout suggestPage;

    /**
     * Set by the subclass in setData and returned by getData; it is null until the first setData.
     */
    @Bindable
    protected HomeSearchVM mData;

    /**
     * The subclass passes in the views it found and its number of observed fields, and the views
     * are kept as public final references.
     */
    protected HomeSearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonBanner banner, FlowLayout flowLayout, RecyclerView rvOther, LinearLayout suggestPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.flowLayout = flowLayout;
        this.rvOther = rvOther;
        this.suggestPage = suggestPage;
    }

    /**
     * The fragment binding calls this with its own VM when that VM changes or on a full pass.
     */
    public abstract void setData(@Nullable HomeSearchVM data);

    @Nullable
    public HomeSearchVM getData() {
        return mData;
    }

    @NonNull
    public static HomeSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeSearchSuggestBinding>inflateInternal(inflater, R.layout.home_search_suggest, root, attachToRoot, component);
    }
    @NonNull
    public static HomeSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view.
        return ViewDataBinding.<HomeSearchSuggestBinding>inflateInternal(inflater, R.layout.home_search_suggest, null, false, component);
    }
    public static HomeSearchSuggestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeSearchSuggestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_search_suggest.
        return (HomeSearchSuggestBinding)bind(component, view, R.layout.home_search_suggest);
    }
}
