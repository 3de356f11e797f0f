/*
 * Gives typed entry points to the header_notify_layout view tree. The inflate overloads build the
 * views from the layout resource, and the bind overloads wrap a root view that already exists.
 * Each shorter overload passes DataBindingUtil's default component to a longer one, so every path
 * ends in inflateInternal or the base bind with the same layout id. The class holds no view
 * fields, so a caller can reach only the root through it.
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
 * Binding for header_notify_layout, which has no variables.
 */
public abstract class HeaderNotifyLayoutBinding extends ViewDataBinding {

    protected HeaderNotifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HeaderNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated views
        // are not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeaderNotifyLayoutBinding>inflateInternal(inflater, R.layout.header_notify_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<HeaderNotifyLayoutBinding>inflateInternal(inflater, R.layout.header_notify_layout, null, false, component);
    }

    public static HeaderNotifyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderNotifyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view coming from header_notify_layout, which is the layout id passed
        // to the base bind.
        return (HeaderNotifyLayoutBinding) bind(component, view, R.layout.header_notify_layout);
    }
}
