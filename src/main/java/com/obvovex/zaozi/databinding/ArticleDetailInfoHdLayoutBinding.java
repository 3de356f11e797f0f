/*
 * Typed handle for the article_detail_info_hd_layout layout. It exposes six views as final fields,
 * two bindable variables (vm and data) and static inflate and bind factories. The abstract setters
 * are supplied by ArticleDetailInfoHdLayoutBindingImpl, which stores the value and schedules a
 * rebind, while the getters here only return what was stored. Every inflate overload ends in
 * inflateInternal with this layout's id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

/**
 * CLass for the data binding layout.
*/
@SuppressWarnings("unchecked")
public abstract class ArticleDetailInfoHdLayoutBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM mVm;
    /**
     * The article whose title and circle fields the header shows, read only when executeBindings
     * runs.
     */
    @androidx.databinding.Bindable
    protected com.obvovex.zaozi.ui.cmty.article.VArticleDetail mData;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline leftGl;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline rightGl;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCircle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final com.obvovex.zaozi.ui.cmty.article.WebViewRender webRender;

    /**
     * Use this constructor to inflate a View with data bindings
     * then bind the view to an Object.
    **/
    protected ArticleDetailInfoHdLayoutBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline leftGl
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline rightGl
        , @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvCircle
        , @androidx.annotation.NonNull android.widget.TextView tvDate
        , @androidx.annotation.NonNull android.widget.TextView tvTitle
        , @androidx.annotation.NonNull com.obvovex.zaozi.ui.cmty.article.WebViewRender webRender
    ) {
        // localFieldCount is the number of observed fields; the Impl passes 0 because neither
        // variable is observable.
        super(bindingComponent, root, localFieldCount);
        this.leftGl = leftGl;
        this.rightGl = rightGl;
        this.tvCircle = tvCircle;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.webRender = webRender;
    }
    /**
     * Subclass stores the view model and schedules a rebind so the circle click handler follows
     * it.
     */
    public abstract void setVm(@androidx.annotation.Nullable com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM vm);
    @androidx.annotation.Nullable
    public com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM getVm() {
        return mVm;
    }
    public abstract void setData(@androidx.annotation.Nullable com.obvovex.zaozi.ui.cmty.article.VArticleDetail data);
    @androidx.annotation.Nullable
    public com.obvovex.zaozi.ui.cmty.article.VArticleDetail getData() {
        return mData;
    }
    @androidx.annotation.NonNull
    public static ArticleDetailInfoHdLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so any process-wide adapter component applies.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ArticleDetailInfoHdLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and
        // when false root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ArticleDetailInfoHdLayoutBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.article_detail_info_hd_layout, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static ArticleDetailInfoHdLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ArticleDetailInfoHdLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent, the root view's own layout parameters from the layout file are not
        // applied until something adds it to a container.
        return androidx.databinding.ViewDataBinding.<ArticleDetailInfoHdLayoutBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.article_detail_info_hd_layout, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static ArticleDetailInfoHdLayoutBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ArticleDetailInfoHdLayoutBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view's layout id resolves to this binding type.
        return (ArticleDetailInfoHdLayoutBinding)bind(bindingComponent, view, com.obvovex.zaozi.R.layout.article_detail_info_hd_layout);
    }
}
