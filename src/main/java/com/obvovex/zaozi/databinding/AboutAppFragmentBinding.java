/*
 * Typed handle on about_app_fragment. It exposes no views and holds only the AboutAppVM variable,
 * whose setter the Impl class supplies and which drives the rows' click listeners. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps a view
 * already inflated from it. The shorter forms fill in DataBindingUtil's default component.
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
import com.obvovex.zaozi.ui.user.setting.vm.AboutAppVM;

/**
 * Binding for about_app_fragment: the three agreement rows call the AboutAppVM click handlers.
 */
public abstract class AboutAppFragmentBinding extends ViewDataBinding {
    @Bindable
    protected AboutAppVM mData;

    protected AboutAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views are passed up because the Impl finds its views by binding tag only and keeps
        // them in its own private fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable AboutAppVM data);

    @Nullable
    public AboutAppVM getData() {
        return mData;
    }

    @NonNull
    public static AboutAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AboutAppFragmentBinding>inflateInternal(inflater, R.layout.about_app_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AboutAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not resolved against any container;
        // pass a parent with attachToRoot false to keep them.
        return ViewDataBinding.<AboutAppFragmentBinding>inflateInternal(inflater, R.layout.about_app_fragment, null, false, component);
    }

    public static AboutAppFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutAppFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AboutAppFragmentBinding) bind(component, view, R.layout.about_app_fragment);
    }
}
