/*
 * Declares the typed handle for the user profile card layout, holding seventeen views as final
 * fields and two bindable variables, a UserProfileVM and a UserAModel. Callers create it through
 * the static inflate or bind helpers, which all resolve to the user_profile_card_info_layout
 * resource, and then supply the two variables through setVm and setUser. The concrete subclass
 * implements those setters and performs the view updates, while the getters here only return the
 * stored values.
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

public abstract class UserProfileCardInfoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actEdit;
    @NonNull
    public final android.widget.TextView actFollow;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View fakeTitleBarRoot;
    /**
     * A RelativeLayout, unlike the LinearLayout groups that follow.
     */
    @NonNull
    public final android.widget.RelativeLayout gDraft;
    @NonNull
    public final android.widget.LinearLayout gFavor;
    @NonNull
    public final android.widget.LinearLayout gFollow;
    @NonNull
    public final android.widget.LinearLayout gFollower;
    @NonNull
    public final android.widget.LinearLayout gUserInfo;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvDraftLabel;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Written by the subclass setVm and returned by getVm; null until set.
     */
    @Bindable
    protected com.obvovex.zaozi.ui.user.UserProfileVM mVm;
    /**
     * Written by the subclass setUser and returned by getUser; null until set.
     */
    @Bindable
    protected com.obvovex.zaozi.model.UserAModel mUser;

    /**
     * The view parameters are assigned in this order, so a subclass must pass its looked-up views
     * in exactly this sequence or the fields receive the wrong views or a failing cast.
     */
    protected UserProfileCardInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actEdit
        , android.widget.TextView actFollow
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View fakeTitleBarRoot
        , android.widget.RelativeLayout gDraft
        , android.widget.LinearLayout gFavor
        , android.widget.LinearLayout gFollow
        , android.widget.LinearLayout gFollower
        , android.widget.LinearLayout gUserInfo
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivSex
        , android.widget.TextView tvDesc
        , android.widget.TextView tvDraftLabel
        , android.widget.TextView tvLocation
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actEdit = actEdit;
        this.actFollow = actFollow;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.fakeTitleBarRoot = fakeTitleBarRoot;
        this.gDraft = gDraft;
        this.gFavor = gFavor;
        this.gFollow = gFollow;
        this.gFollower = gFollower;
        this.gUserInfo = gUserInfo;
        this.ivAvatar = ivAvatar;
        this.ivSex = ivSex;
        this.tvDesc = tvDesc;
        this.tvDraftLabel = tvDraftLabel;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    /**
     * Implementations store the view model and schedule a rebind of the views.
     */
    public abstract void setVm(@Nullable com.obvovex.zaozi.ui.user.UserProfileVM vm);

    @Nullable
    public com.obvovex.zaozi.ui.user.UserProfileVM getVm() {
        return mVm;
    }

    /**
     * Implementations store the user and schedule a rebind of the views.
     */
    public abstract void setUser(@Nullable com.obvovex.zaozi.model.UserAModel user);

    @Nullable
    public com.obvovex.zaozi.model.UserAModel getUser() {
        return mUser;
    }

    @NonNull
    public static UserProfileCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserProfileCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource fixed here guarantees the returned binding matches this class.
        return ViewDataBinding.<UserProfileCardInfoLayoutBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.user_profile_card_info_layout, root, attachToRoot, component);
    }
    @NonNull
    public static UserProfileCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserProfileCardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so nothing is added to any view group.
        return ViewDataBinding.<UserProfileCardInfoLayoutBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.user_profile_card_info_layout, null, false, component);
    }
    @NonNull
    public static UserProfileCardInfoLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserProfileCardInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from user_profile_card_info_layout; another layout gives
        // a binding of a different class.
        return (UserProfileCardInfoLayoutBinding)bind(component, view, com.obvovex.zaozi.R.layout.user_profile_card_info_layout);
    }
}
