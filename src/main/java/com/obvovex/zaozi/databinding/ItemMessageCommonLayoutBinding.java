/*
 * Declares the typed view handles and the bindable MsgListAModel for the
 * item_message_common_layout row, leaving setData and the view updates to a subclass. Every static
 * inflate and bind method goes through ViewDataBinding with the same layout resource; the
 * overloads without a component pass DataBindingUtil's default component. Callers reach the views
 * through the public final fields and the current model through getData.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.message.model.MsgListAModel;

public abstract class ItemMessageCommonLayoutBinding extends ViewDataBinding {

    /**
     * Holds the model last given to setData; it is null until then, and getData returns it as is.
     */
    @Bindable
    protected MsgListAModel mData;

    @NonNull
    public final TextView btnReply;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views already located by the subclass and keeps them in final fields; argument
     * order decides which view each field refers to.
     */
    protected ItemMessageCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnReply, ImageView ivAvatar, ImageView ivCover, LinearLayout llName,
        TextView tvComment, TextView tvName, TextView tvTip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReply = btnReply;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.llName = llName;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the model and schedules a rebind rather than writing the views at once.
     */
    public abstract void setData(@Nullable MsgListAModel Data);
    @Nullable
    public MsgListAModel getData() {
        return mData;
    }

    @NonNull
    public static ItemMessageCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMessageCommonLayoutBinding>inflateInternal(inflater, R.layout.item_message_common_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the row is inflated detached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMessageCommonLayoutBinding>inflateInternal(inflater, R.layout.item_message_common_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemMessageCommonLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_message_common_layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageCommonLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMessageCommonLayoutBinding)bind(bindingComponent, view, R.layout.item_message_common_layout);
    }

}
