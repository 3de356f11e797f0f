/*
 * Binds the circle member search layout to a CircleMemberSearchPopup in both directions. The
 * popup's keywork MutableLiveData sets the search field's text, and every edit in the field writes
 * the text back into that LiveData through an inverse listener. The cancel text view forwards
 * clicks to the popup's onCancelClick. Setting ctx, a keywork change observed in local slot 0, or
 * invalidateAll each sets a bit in mDirtyFlags, and executeBindings takes those bits and applies
 * only the updates they affect.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class CircleMemberSearchFragmentBindingImpl extends CircleMemberSearchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The status bar, divider and list have no binding expressions; they are located by id and
     * mapped to indices 3, 4 and 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fake_status_bar, 3);
        sViewsWithIds.put(R.id.hd_divider, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mCtxOnCancelClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ctx.keywork.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> ctxKeywork = null;
            // Inverse of ctx.keywork.getValue()
            java.lang.String etSearchandroidTextGetValue = null;
            // ctx
            com.obvovex.zaozi.ui.cmty.circle.member.CircleMemberSearchPopup ctx = mCtx;
            // ctx.keywork
            ctxKeywork = null;
            // etSearch.getTextString()
            etSearchandroidTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);


            // ctx != null
            boolean ctxJavaLangObjectNull = false;
            // ctx.keywork != null
            boolean ctxKeyworkJavaLangObjectNull = false;

            ctxJavaLangObjectNull = (ctx) != (null);
            if (ctxJavaLangObjectNull) {

                ctxKeywork = ctx.getKeywork();

                ctxKeyworkJavaLangObjectNull = (ctxKeywork) != (null);
                if (ctxKeyworkJavaLangObjectNull) {




                    // Setting the value notifies the slot-0 observer, which marks 0x1 and
                    // schedules a rebind. setText in that pass finds the same text already shown
                    // and leaves the field alone, so the two directions do not loop.
                    ctxKeywork.setValue(((java.lang.String) (etSearchandroidTextGetValue)));
                }
            }
        }
    };
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CircleMemberSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: the root at 0, etSearch 1, tvCancel 2, plus the three id-mapped views at 3 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CircleMemberSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes ctx.keywork.
        super(bindingComponent, root, 1
            , (com.obvovex.zaozi.widget.SearchEditText) bindings[1]
            , (quateria.core.statusbar.FakeStatusBar) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher, so the watcher is attached
                // on the first pass and again after each invalidateAll.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setCtx((com.obvovex.zaozi.ui.cmty.circle.member.CircleMemberSearchPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtx(@Nullable com.obvovex.zaozi.ui.cmty.circle.member.CircleMemberSearchPopup Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // 0x2 re-reads keywork and rebuilds the cancel listener, but does not reinstall the
            // text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCtxKeywork((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCtxKeywork(androidx.lifecycle.MutableLiveData<java.lang.String> CtxKeywork, int fieldId) {
        // Only fieldId 0 marks the keyword dirty and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ctxKeyworkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ctxKeywork = null;
        com.obvovex.zaozi.ui.cmty.circle.member.CircleMemberSearchPopup ctx = mCtx;
        android.view.View.OnClickListener ctxOnCancelClickAndroidViewViewOnClickListener = null;

        // Any bit re-reads keywork. For example, dirtyFlags 0x1 after typing skips the 0x6
        // listener block but still reads the new value and calls setText.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {

                        if (ctx != null) {
                            // read ctx::onCancelClick
                            ctxOnCancelClickAndroidViewViewOnClickListener = (((mCtxOnCancelClickAndroidViewViewOnClickListener == null) ? (mCtxOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCtxOnCancelClickAndroidViewViewOnClickListener).setValue(ctx));
                        }
                }

                    // read ctx.keywork
                    ctxKeywork = null;
                    if (ctx != null) {
                        // read ctx.keywork
                        ctxKeywork = ctx.getKeywork();
                    }
                    // Moves slot 0 onto the current popup's LiveData, so later changes of that
                    // LiveData reach onChangeCtxKeywork.
                    updateLiveDataRegistration(0, ctxKeywork);


                    if (ctxKeywork != null) {
                        // read ctx.keywork.getValue()
                        ctxKeyworkGetValue = ctxKeywork.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, ctxKeyworkGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // No before, on or after callbacks are given; only the attribute-changed listener is
            // set, and it feeds edits into etSearchandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null popup leaves this listener null.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvCancel, ctxOnCancelClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * setValue returns null for a null popup, so executeBindings then passes null instead of this
     * object.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.circle.member.CircleMemberSearchPopup value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.circle.member.CircleMemberSearchPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): ctx.keywork
        flag 1 (0x2L): ctx
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
