/*
 * Declares the typed binding for followed_user_search_fragment. It exposes the result RecyclerView
 * as rv, keeps the FollowedUserSearchPopup variable in mCtx with setCtx left to the subclass, and
 * provides static inflate and bind methods. The overloads without a component use
 * DataBindingUtil's default one and delegate to the deprecated ones, which pass
 * R.layout.followed_user_search_fragment.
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

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.user.relation.FollowedUserSearchPopup;

/**
 * Binding for followed_user_search_fragment: the search box (two-way ctx.keywork), cancel and the result list.
 */
public abstract class FollowedUserSearchFragmentBinding extends ViewDataBinding {
    /**
     * The only view held by id; FollowedUserSearchFragmentBindingImpl maps it to slot 3.
     */
    @NonNull
    public final RecyclerView rv;
    /**
     * Assigned by setCtx in the subclass; getCtx returns null until then.
     */
    @Bindable
    protected FollowedUserSearchPopup mCtx;

    /**
     * _localFieldCount is the number of observed slots; the Impl passes 1 for ctx.keywork.
     */
    protected FollowedUserSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    public abstract void setCtx(@Nullable FollowedUserSearchPopup ctx);

    @Nullable
    public FollowedUserSearchPopup getCtx() {
        return mCtx;
    }

    @NonNull
    public static FollowedUserSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowedUserSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id, so inflateInternal builds the matching binding for the new view.
        return ViewDataBinding.<FollowedUserSearchFragmentBinding>inflateInternal(inflater, R.layout.followed_user_search_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FollowedUserSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowedUserSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached.
        return ViewDataBinding.<FollowedUserSearchFragmentBinding>inflateInternal(inflater, R.layout.followed_user_search_fragment, null, false, component);
    }

    public static FollowedUserSearchFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowedUserSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding class to build for view.
        return (FollowedUserSearchFragmentBinding) bind(component, view, R.layout.followed_user_search_fragment);
    }
}
