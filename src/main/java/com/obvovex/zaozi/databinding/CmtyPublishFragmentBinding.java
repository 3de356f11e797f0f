/*
 * Declares the binding type for the cmty_publish_fragment layout, with seven public final view
 * fields and mData, the PublishVM an implementation stores through setData. Every static inflate
 * and bind overload resolves to inflateInternal or bind with R.layout.cmty_publish_fragment. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvovex.zaozi.R;

@SuppressWarnings("unchecked")
public abstract class CmtyPublishFragmentBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.obvovex.zaozi.ui.cmty.publish.PublishVM mData;

    // views
    @NonNull
    public final android.widget.TextView actCommit;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout rvImages;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCircle;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTopic;

    protected CmtyPublishFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView actCommit
        , android.widget.EditText etContent
        , android.widget.EditText etTitle
        , com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout rvImages
        , androidx.appcompat.widget.AppCompatTextView tvCircle
        , android.widget.TextView tvLocation
        , androidx.appcompat.widget.AppCompatTextView tvTopic
    ) {
        // localFieldCount sizes the base class's observable-field slots; each view is then stored
        // as passed.
        super(bindingComponent, root, localFieldCount);
        this.actCommit = actCommit;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.rvImages = rvImages;
        this.tvCircle = tvCircle;
        this.tvLocation = tvLocation;
        this.tvTopic = tvTopic;
    }
    /**
     * Abstract: an implementation decides how a new PublishVM, or null, is stored and rebound.
     */
    public abstract void setData(@Nullable com.obvovex.zaozi.ui.cmty.publish.PublishVM Data);
    @Nullable
    public com.obvovex.zaozi.ui.cmty.publish.PublishVM getData() {
        return mData;
    }

    @NonNull
    public static CmtyPublishFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CmtyPublishFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CmtyPublishFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cmty_publish_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CmtyPublishFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses a null root and no attaching, so the view takes no layout parameters from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CmtyPublishFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CmtyPublishFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cmty_publish_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static CmtyPublishFragmentBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from cmty_publish_fragment, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CmtyPublishFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding for view under this layout id and casts it to this type.
        return (CmtyPublishFragmentBinding)bind(bindingComponent, view, R.layout.cmty_publish_fragment);
    }
}
