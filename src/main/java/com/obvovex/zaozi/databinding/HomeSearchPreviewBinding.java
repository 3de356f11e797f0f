/*
 * Base type for the preview layout's binding. It holds the root LinearLayout previewPage and the
 * rvPreview list, and keeps the HomeSearchVM that subclasses store in setData. Its inflate and
 * bind helpers all resolve to layout home_search_preview. The helpers without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM;

public abstract class HomeSearchPreviewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout previewPage;
    @NonNull
    public final RecyclerView rvPreview;

    /**
     * Marked Bindable so notifyPropertyChanged for the data property reaches listeners; the
     * subclass's setData writes it.
     */
    @Bindable
    protected HomeSearchVM mData;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 1.
     */
    protected HomeSearchPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout previewPage, RecyclerView rvPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewPage = previewPage;
        this.rvPreview = rvPreview;
    }

    public abstract void setData(@Nullable HomeSearchVM data);

    @Nullable
    public HomeSearchVM getData() {
        return mData;
    }

    @NonNull
    public static HomeSearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeSearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeSearchPreviewBinding>inflateInternal(inflater, R.layout.home_search_preview, root, attachToRoot, component);
    }
    @NonNull
    public static HomeSearchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeSearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<HomeSearchPreviewBinding>inflateInternal(inflater, R.layout.home_search_preview, null, false, component);
    }
    public static HomeSearchPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeSearchPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view whose layout is home_search_preview.
        return (HomeSearchPreviewBinding)bind(component, view, R.layout.home_search_preview);
    }
}
