/*
 * Base binding for the topic search row. It exposes the content TextView and the KeyWordsTextView
 * title as final fields and keeps the SearchTopicAModel data in a bindable field, leaving setData
 * to the subclass. The inflate overloads build item_search_topic, and the bind overloads wrap an
 * existing root. Each short overload fills in DataBindingUtil's default component and delegates to
 * the long one. The view fields are set once in the constructor, so they stay the same objects for
 * the binding's whole life.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.search.home.model.SearchTopicAModel;
import com.obvovex.zaozi.widget.KeyWordsTextView;

/**
 * Binding for item_search_topic; the adapter writes both texts.
 */
public abstract class ItemSearchTopicBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final KeyWordsTextView tvTitle;
    /**
     * Written by the subclass setter and read back by getData; it may be null.
     */
    @Bindable
    protected SearchTopicAModel mData;

    /**
     * Views arrive as content first, then title, which is the order the subclass passes them in.
     */
    protected ItemSearchTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvContent
            , KeyWordsTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable SearchTopicAModel data);

    @Nullable
    public SearchTopicAModel getData() {
        // Returns whatever setData last stored, or null before any call.
        return mData;
    }

    @NonNull
    public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated row is added to root at once. An adapter row
        // usually passes false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchTopicBinding>inflateInternal(inflater, R.layout.item_search_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchTopicBinding>inflateInternal(inflater, R.layout.item_search_topic, null, false, component);
    }

    public static ItemSearchTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base bind is given the item_search_topic layout id.
        return (ItemSearchTopicBinding) bind(component, view, R.layout.item_search_topic);
    }
}
