/*
 * Declares the avatar, message and time views plus the bindable MessageAModel for the
 * item_message_left chat row, leaving setData abstract for the subclass that fills the views.
 * Every inflate and bind factory resolves to ViewDataBinding with the item_message_left layout,
 * and the overloads without a component pass DataBindingUtil's default component.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.message.model.MessageAModel;

public abstract class ItemMessageLeftBinding extends ViewDataBinding {

    /**
     * The model last passed to setData; it is null before that, and getData returns it.
     */
    @Bindable
    protected MessageAModel mData;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTime;

    /**
     * Keeps the three located views in final fields, matched to fields by argument order.
     */
    protected ItemMessageLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgHead, TextView tvMessage, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }

    /**
     * The subclass stores the model and schedules a rebind rather than writing the views at once.
     */
    public abstract void setData(@Nullable MessageAModel Data);
    @Nullable
    public MessageAModel getData() {
        return mData;
    }

    @NonNull
    public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMessageLeftBinding>inflateInternal(inflater, R.layout.item_message_left, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMessageLeftBinding>inflateInternal(inflater, R.layout.item_message_left, null, false, bindingComponent);
    }

    @NonNull
    public static ItemMessageLeftBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from item_message_left rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageLeftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMessageLeftBinding)bind(bindingComponent, view, R.layout.item_message_left);
    }

}
