/*
 * Declares the typed handle for the publish-state layout: an image card, an image, a progress bar
 * and a name text, plus one bindable TopicPublishEvent. The static inflate and bind helpers all
 * resolve to the topic_publish_state_layout resource, and the shorter overloads pass the default
 * binding component. The concrete subclass implements setData and performs the view updates.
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

public abstract class TopicPublishStateLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView gImage;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Written by the subclass setData and returned by getData.
     */
    @Bindable
    protected com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent mData;

    /**
     * The views arrive already found in the inflated layout; _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected TopicPublishStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView gImage
        , android.widget.ImageView ivImage
        , android.widget.ProgressBar progress
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gImage = gImage;
        this.ivImage = ivImage;
        this.progress = progress;
        this.tvName = tvName;
    }

    /**
     * Implementations store the event and schedule a rebind of the views.
     */
    public abstract void setData(@Nullable com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent data);

    @Nullable
    public com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent getData() {
        return mData;
    }

    /**
     * With attachToRoot true the inflated view is added to root; root may be null when nothing is
     * attached.
     */
    @NonNull
    public static TopicPublishStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopicPublishStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout resource so the returned binding always matches this class.
        return ViewDataBinding.<TopicPublishStateLayoutBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.topic_publish_state_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TopicPublishStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopicPublishStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<TopicPublishStateLayoutBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.topic_publish_state_layout, null, false, component);
    }
    @NonNull
    public static TopicPublishStateLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopicPublishStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view really came from topic_publish_state_layout.
        return (TopicPublishStateLayoutBinding)bind(component, view, com.obvovex.zaozi.R.layout.topic_publish_state_layout);
    }
}
