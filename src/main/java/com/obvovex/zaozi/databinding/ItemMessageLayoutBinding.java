/*
 * Declares the view handles and the bindable ConversationAModel for the item_message_layout
 * conversation row, leaving setData abstract for the subclass that writes values to the views. All
 * inflate and bind factories load the same layout through ViewDataBinding, and the overloads
 * without a component pass DataBindingUtil's default one.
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
import com.obvovex.zaozi.ui.message.model.ConversationAModel;

public abstract class ItemMessageLayoutBinding extends ViewDataBinding {

    /**
     * The model last passed to setData; it is null until then, and getData returns it.
     */
    @Bindable
    protected ConversationAModel mData;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnread;

    /**
     * Stores the five views located by the subclass; argument order decides which view each field
     * refers to.
     */
    protected ItemMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgLogo, TextView tvContent, TextView tvDate, TextView tvTitle,
        TextView tvUnread) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvUnread = tvUnread;
    }

    /**
     * The subclass stores the model and schedules a rebind rather than writing the views at once.
     */
    public abstract void setData(@Nullable ConversationAModel Data);
    @Nullable
    public ConversationAModel getData() {
        return mData;
    }

    @NonNull
    public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMessageLayoutBinding>inflateInternal(inflater, R.layout.item_message_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMessageLayoutBinding>inflateInternal(inflater, R.layout.item_message_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemMessageLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_message_layout without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMessageLayoutBinding)bind(bindingComponent, view, R.layout.item_message_layout);
    }

}
