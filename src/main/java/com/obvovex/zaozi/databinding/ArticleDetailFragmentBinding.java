/*
 * Declares the typed binding for article_detail_fragment. The constructor receives the id-bearing
 * views from a subclass and stores them in public final fields, mVm holds the ArticleDetailVM for
 * the subclass's setVm, and static inflate and bind methods create an instance from the layout.
 * The overloads without a component use DataBindingUtil's default one and delegate to the
 * deprecated overloads, which pass R.layout.article_detail_fragment to ViewDataBinding.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM;
import com.obvovex.zaozi.ui.cmty.comment.CommentListLayout;

/**
 * Binding for article_detail_fragment: the author header, the comment list and the like/favor/comment footer.
 */
public abstract class ArticleDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hdAvatar;
    @NonNull
    public final ImageButton ibHdMore;
    @NonNull
    public final ImageView ivActComment;
    @NonNull
    public final ImageView ivActFavor;
    @NonNull
    public final ImageView ivActLike;
    @NonNull
    public final LinearLayout nrFtActFavor;
    @NonNull
    public final LinearLayout nrFtActLike;
    /**
     * Held as a CommentListLayout rather than a plain View, so callers can use that class's
     * members directly.
     */
    @NonNull
    public final CommentListLayout refreshLayout;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final TextView tvActComment;
    @NonNull
    public final TextView tvActFavor;
    @NonNull
    public final TextView tvActLike;
    @NonNull
    public final TextView tvAddComment;
    @NonNull
    public final TextView tvHdFollw;
    @NonNull
    public final TextView tvHdName;
    @Bindable
    protected ArticleDetailVM mVm;

    /**
     * The views arrive already cast from a subclass's binding array; this constructor only stores
     * them. _localFieldCount is the number of observed slots that subclass registers.
     */
    protected ArticleDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView hdAvatar
            , ImageButton ibHdMore
            , ImageView ivActComment
            , ImageView ivActFavor
            , ImageView ivActLike
            , LinearLayout nrFtActFavor
            , LinearLayout nrFtActLike
            , CommentListLayout refreshLayout
            , ImageButton titleBarBack
            , TextView tvActComment
            , TextView tvActFavor
            , TextView tvActLike
            , TextView tvAddComment
            , TextView tvHdFollw
            , TextView tvHdName) {
        // The base class records the root and component and sizes its observer slots from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.hdAvatar = hdAvatar;
        this.ibHdMore = ibHdMore;
        this.ivActComment = ivActComment;
        this.ivActFavor = ivActFavor;
        this.ivActLike = ivActLike;
        this.nrFtActFavor = nrFtActFavor;
        this.nrFtActLike = nrFtActLike;
        this.refreshLayout = refreshLayout;
        this.titleBarBack = titleBarBack;
        this.tvActComment = tvActComment;
        this.tvActFavor = tvActFavor;
        this.tvActLike = tvActLike;
        this.tvAddComment = tvAddComment;
        this.tvHdFollw = tvHdFollw;
        this.tvHdName = tvHdName;
    }

    /**
     * Abstract, so each subclass decides what storing vm also triggers.
     */
    public abstract void setVm(@Nullable ArticleDetailVM vm);

    @Nullable
    public ArticleDetailVM getVm() {
        return mVm;
    }

    @NonNull
    public static ArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true and root is non-null; otherwise
        // root only supplies layout params.
        return ViewDataBinding.<ArticleDetailFragmentBinding>inflateInternal(inflater, R.layout.article_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root null and attachToRoot false, so the view is returned detached and the caller adds
        // it to a parent.
        return ViewDataBinding.<ArticleDetailFragmentBinding>inflateInternal(inflater, R.layout.article_detail_fragment, null, false, component);
    }

    public static ArticleDetailFragmentBinding bind(@NonNull View view) {
        // view must be the root of an inflated article_detail_fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArticleDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding class to build for view.
        return (ArticleDetailFragmentBinding) bind(component, view, R.layout.article_detail_fragment);
    }
}
