/*
 * Base type for the search result layout's binding. It exposes navigationTab, the root resultPage
 * LinearLayout and viewPager, and keeps the HomeSearchVM set through setData. Its inflate and bind
 * helpers are tied to layout home_search_result. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or the base bind.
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
import androidx.viewpager.widget.ViewPager;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM;
import com.obvovex.zaozi.widget.navigationtab.NavigationTab;

public abstract class HomeSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final NavigationTab navigationTab;
    @NonNull
    public final LinearLayout resultPage;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Protected so that subclasses store the VM in setData; getData returns whatever was last
     * stored, and null before the first call.
     */
    @Bindable
    protected HomeSearchVM mData;

    /**
     * The subclass locates the views and passes them in; this constructor only keeps them, and the
     * Impl passes 0 as _localFieldCount.
     */
    protected HomeSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationTab navigationTab, LinearLayout resultPage, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationTab = navigationTab;
        this.resultPage = resultPage;
        this.viewPager = viewPager;
    }

    public abstract void setData(@Nullable HomeSearchVM data);

    @Nullable
    public HomeSearchVM getData() {
        return mData;
    }

    @NonNull
    public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root parent is used only to build layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeSearchResultBinding>inflateInternal(inflater, R.layout.home_search_result, root, attachToRoot, component);
    }
    @NonNull
    public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the view with no parent and does not attach it, so the caller must add the
        // returned root.
        return ViewDataBinding.<HomeSearchResultBinding>inflateInternal(inflater, R.layout.home_search_result, null, false, component);
    }
    public static HomeSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from home_search_result.
        return (HomeSearchResultBinding)bind(component, view, R.layout.home_search_result);
    }
}
