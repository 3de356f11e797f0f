/*
 * Typed handle for the baby_homeland_fragment layout. It exposes the invite button, the recycler
 * view and the swipe-refresh layout as final fields, and a bindable BabyHomelandVM named data. A
 * concrete subclass must supply setData, while getData only returns the stored mData. The inflate
 * and bind factories all resolve to this layout's id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

/**
 * CLass for the data binding layout.
*/
@SuppressWarnings("unchecked")
public abstract class BabyHomelandFragmentBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM mData;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnInvite;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Use this constructor to inflate a View with data bindings
     * then bind the view to an Object.
    **/
    protected BabyHomelandFragmentBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull android.widget.LinearLayout btnInvite
        , @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        // localFieldCount comes from the subclass and sizes the observer slots that the base class
        // keeps.
        super(bindingComponent, root, localFieldCount);
        this.btnInvite = btnInvite;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Subclass must store the view model and schedule a rebind so the bound views follow it.
     */
    public abstract void setData(@androidx.annotation.Nullable com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM data);
    @androidx.annotation.Nullable
    public com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM getData() {
        return mData;
    }
    @androidx.annotation.NonNull
    public static BabyHomelandFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any process-wide adapter component applies.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static BabyHomelandFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and
        // when false root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<BabyHomelandFragmentBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.baby_homeland_fragment, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static BabyHomelandFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, through the overload below, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static BabyHomelandFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With a null parent and attach false, the result is detached, and its layout parameters
        // apply only once it is added to a container.
        return androidx.databinding.ViewDataBinding.<BabyHomelandFragmentBinding>inflateInternal(inflater, com.obvovex.zaozi.R.layout.baby_homeland_fragment, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static BabyHomelandFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BabyHomelandFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view's layout id resolves to this binding type.
        return (BabyHomelandFragmentBinding)bind(bindingComponent, view, com.obvovex.zaozi.R.layout.baby_homeland_fragment);
    }
}
