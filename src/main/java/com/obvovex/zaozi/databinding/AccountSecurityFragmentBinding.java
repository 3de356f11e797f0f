/*
 * Typed handle on account_security_fragment. It exposes the remember-login SwitchButton as a
 * public field and holds the AccountSecurityVM variable, whose setter the Impl class supplies.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind
 * wraps a view already inflated from it. The shorter forms fill in DataBindingUtil's default
 * component.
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
import com.obvovex.zaozi.ui.user.setting.vm.AccountSecurityVM;
import com.obvovex.zaozi.widget.SwitchButton;

/**
 * Binding for account_security_fragment: the bound phone, the WeChat row and the remember-login switch.
 */
public abstract class AccountSecurityFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SwitchButton switchRemember;
    @Bindable
    protected AccountSecurityVM mData;

    protected AccountSecurityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchButton switchRemember) {
        super(_bindingComponent, _root, _localFieldCount);
        // switchRemember comes from the Impl's slot 3, found through its id rather than a binding
        // tag. No expression in the binding sets its state.
        this.switchRemember = switchRemember;
    }

    /**
     * 1 (BR.data) is the id that setVariable routes here.
     */
    public abstract void setData(@Nullable AccountSecurityVM data);

    @Nullable
    public AccountSecurityVM getData() {
        return mData;
    }

    @NonNull
    public static AccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountSecurityFragmentBinding>inflateInternal(inflater, R.layout.account_security_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout_ attributes are not resolved against any container.
        return ViewDataBinding.<AccountSecurityFragmentBinding>inflateInternal(inflater, R.layout.account_security_fragment, null, false, component);
    }

    public static AccountSecurityFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountSecurityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view was made for account_security_fragment;
        // a binding of another layout would fail here with ClassCastException.
        return (AccountSecurityFragmentBinding) bind(component, view, R.layout.account_security_fragment);
    }
}
