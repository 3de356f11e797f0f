/*
 * Declares the typed binding for activity_uitest. It holds the UITestVM variable in mData, leaves
 * setData to the subclass, and offers static inflate and bind entry points. The overloads without
 * a component fill in DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass R.layout.activity_uitest to inflateInternal or to ViewDataBinding's bind.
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
import com.obvovex.zaozi.ui.UITestVM;

/**
 * Binding for activity_uitest: one button per UITestVM click handler.
 */
public abstract class ActivityUitestBinding extends ViewDataBinding {
    @Bindable
    protected UITestVM mData;

    /**
     * _localFieldCount is the number of observable fields the subclass registers;
     * ActivityUitestBindingImpl passes 0.
     */
    protected ActivityUitestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * ActivityUitestBindingImpl stores the value, sets its dirty bit and queues a rebind.
     */
    public abstract void setData(@Nullable UITestVM data);

    @Nullable
    public UITestVM getData() {
        // Null until setData is first called.
        return mData;
    }

    @NonNull
    public static ActivityUitestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUitestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true and root is non-null; otherwise
        // root only supplies layout params.
        return ViewDataBinding.<ActivityUitestBinding>inflateInternal(inflater, R.layout.activity_uitest, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUitestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUitestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and the caller must add it.
        return ViewDataBinding.<ActivityUitestBinding>inflateInternal(inflater, R.layout.activity_uitest, null, false, component);
    }

    public static ActivityUitestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUitestBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding class to build for view.
        return (ActivityUitestBinding) bind(component, view, R.layout.activity_uitest);
    }
}
