/*
 * Gives typed access to the item_welfare_layout view tree, which offers no named child views and
 * no variables. inflate builds the tree from the layout resource, and bind wraps a root that
 * already exists. Each short overload adds DataBindingUtil's default component and forwards to a
 * longer one, so all paths use R.layout.item_welfare_layout. A caller gets back the binding and
 * reaches the views only through its root.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

/**
 * Binding for item_welfare_layout, which has no variables.
 */
public abstract class ItemWelfareLayoutBinding extends ViewDataBinding {

    protected ItemWelfareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // adds the returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWelfareLayoutBinding>inflateInternal(inflater, R.layout.item_welfare_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemWelfareLayoutBinding>inflateInternal(inflater, R.layout.item_welfare_layout, null, false, component);
    }

    public static ItemWelfareLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast matches because the base bind is given this layout's id.
        return (ItemWelfareLayoutBinding) bind(component, view, R.layout.item_welfare_layout);
    }
}
