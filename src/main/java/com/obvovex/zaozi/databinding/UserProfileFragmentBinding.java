/*
 * Holds the binding for the user_profile_fragment layout: final references to twelve views and one
 * included card-info binding, plus two bindable variables, mVm and mUser. Their setters are
 * abstract and left to a concrete subclass. The static inflate and bind methods all go through
 * ViewDataBinding with R.layout.user_profile_fragment, and the result is cast back to this type.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(); the ones that take
 * a component are deprecated.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public abstract class UserProfileFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView appBarLayoutBackground;
    @NonNull
    public final com.obvovex.zaozi.widget.navigationtab.NavigationTab appBarTab;
    @NonNull
    public final android.widget.RelativeLayout appBarTabContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar appTitleBar;
    @NonNull
    public final quateria.core.statusbar.FakeStatusBar fakeStatusBar;
    @NonNull
    public final quateria.core.statusbar.FakeStatusBar fakeStatusBar2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ibTitleSetting;
    @NonNull
    public final android.widget.ImageView icHdAvatar;
    @NonNull
    public final com.obvovex.zaozi.databinding.UserProfileCardInfoLayoutBinding includeInfo;
    @NonNull
    public final com.obvovex.zaozi.widget.core.ZMRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpTab;
    @Bindable
    protected com.obvovex.zaozi.ui.user.UserProfileVM mVm;
    @Bindable
    protected com.obvovex.zaozi.model.UserAModel mUser;

    protected UserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView appBarLayoutBackground
        , com.obvovex.zaozi.widget.navigationtab.NavigationTab appBarTab
        , android.widget.RelativeLayout appBarTabContainer
        , androidx.appcompat.widget.Toolbar appTitleBar
        , quateria.core.statusbar.FakeStatusBar fakeStatusBar
        , quateria.core.statusbar.FakeStatusBar fakeStatusBar2
        , androidx.appcompat.widget.AppCompatImageButton ibTitleSetting
        , android.widget.ImageView icHdAvatar
        , com.obvovex.zaozi.databinding.UserProfileCardInfoLayoutBinding includeInfo
        , com.obvovex.zaozi.widget.core.ZMRefreshLayout refreshLayout
        , android.widget.RelativeLayout titleBar
        , androidx.viewpager2.widget.ViewPager2 vpTab
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appBarLayoutBackground = appBarLayoutBackground;
        this.appBarTab = appBarTab;
        this.appBarTabContainer = appBarTabContainer;
        this.appTitleBar = appTitleBar;
        this.fakeStatusBar = fakeStatusBar;
        this.fakeStatusBar2 = fakeStatusBar2;
        this.ibTitleSetting = ibTitleSetting;
        this.icHdAvatar = icHdAvatar;
        this.includeInfo = includeInfo;
        // Registers includeInfo as a child binding, so pending bindings and the lifecycle owner
        // set on this binding are passed on to the included card layout.
        setContainedBinding(this.includeInfo);
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.vpTab = vpTab;
    }
    /**
     * A subclass must store the view model in mVm and mark it for rebinding; a null value is
     * allowed.
     */
    public abstract void setVm(@Nullable com.obvovex.zaozi.ui.user.UserProfileVM Vm);
    @Nullable
    public com.obvovex.zaozi.ui.user.UserProfileVM getVm() {
        return mVm;
    }
    public abstract void setUser(@Nullable com.obvovex.zaozi.model.UserAModel User);
    @Nullable
    public com.obvovex.zaozi.model.UserAModel getUser() {
        return mUser;
    }
    /**
     * The root and attachToRoot arguments behave as in LayoutInflater.inflate, and the default
     * component is filled in.
     */
    @NonNull
    public static UserProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fragment layout by its layout id and returns the binding
        // created for it, which is then cast to this type.
        return (UserProfileFragmentBinding)androidx.databinding.ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // root view to a hierarchy.
        return (UserProfileFragmentBinding)androidx.databinding.ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, null, false, bindingComponent);
    }
    /**
     * The view passed in must be the root of an already inflated user_profile_fragment layout; the
     * default component is used.
     */
    public static UserProfileFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserProfileFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the matching binding class is chosen for the existing view.
        return (UserProfileFragmentBinding)bind(bindingComponent, view, R.layout.user_profile_fragment);
    }
}
