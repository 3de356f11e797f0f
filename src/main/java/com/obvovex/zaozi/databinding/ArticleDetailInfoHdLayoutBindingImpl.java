/*
 * Fills the article header from two plain variables: data supplies the title, circle name and
 * circle id, and vm supplies the circle click handler. setVm sets dirty bit 0x1, setData sets 0x2
 * and invalidateAll sets 0x4. executeBindings reads and clears these bits, then reruns the
 * listener block when mask 0x5 matches and the text and visibility block when mask 0x6 matches.
 * Neither variable is observed, so onFieldChange never asks for a rebind, and edits inside a
 * VArticleDetail show only after setData or invalidateAll runs again.
 */
package com.obvovex.zaozi.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.bindings.BindingAdaptersKt;

/**
 * CLass for the data binding layout.
*/
public class ArticleDetailInfoHdLayoutBindingImpl extends ArticleDetailInfoHdLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expressions, placed in slots 3–6 of the 7-slot array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.webRender, 3);
        sViewsWithIds.put(R.id.left_gl, 4);
        sViewsWithIds.put(R.id.right_gl, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mVmOnCircleClickAndroidViewViewOnClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ArticleDetailInfoHdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArticleDetailInfoHdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.obvovex.zaozi.ui.cmty.article.WebViewRender) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCircle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks 0x5 and 0x6, so it refreshes the listener and all the
                // text.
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
        // Ids 5 and 1 match the ids that setVm and setData pass to notifyPropertyChanged.
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM) variable);
        }
        else if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.article.VArticleDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.article.VArticleDetail Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered here, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataCircleName = null;
        java.lang.String dataCircleId = null;
        com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM vm = mVm;
        com.obvovex.zaozi.ui.cmty.article.VArticleDetail data = mData;
        boolean dataCircleIdNotEmpty = false;
        OnClickListenerImpl vmOnCircleClickListener = null;

        // Mask 0x5 (vm or all): only the click listener depends on the view model.
        if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm::onCircleClick
                    vmOnCircleClickListener = getVmOnCircleClickAndroidViewViewOnClickListener(vm);
                }
        }
        // Mask 0x6 (data or all). A null data, or one whose circleId is null, yields a null title
        // and name and dataCircleIdNotEmpty false, so tvCircle gets false from bindVisibleOrGone.
        if ((dirtyFlags & 0x6L) != 0) {

                // read data.title
                dataTitle = (data != null) ? data.getTitle() : null;
                // read data.circleName
                dataCircleName = (data != null) ? data.getCircleName() : null;
                // read data.circleId
                dataCircleId = (data != null) ? data.getCircleId() : null;
                // read android.text.TextUtils.isEmpty(data.circleId) == false
                dataCircleIdNotEmpty = !TextUtils.isEmpty(dataCircleId);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Here the imported BindingAdaptersKt is com.obvovex.zaozi.bindings, while
            // bindVisibleOrGone below is called on com.obvovex.core.mvvm by full name.
            BindingAdaptersKt.setOnClick(this.tvCircle, vmOnCircleClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircle, dataCircleName);
            // Visibility is keyed on circleId, not circleName, so a name with an empty id is still
            // passed as not visible.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvCircle, dataCircleIdNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value;
        /**
         * Returns null for a null view model so that no listener is installed.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's onCircleClick.
            value.onCircleClick(arg0);
        }
    }
    // Getter for listeners for bindings
    private OnClickListenerImpl getVmOnCircleClickAndroidViewViewOnClickListener(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
        // Creates the listener once and reuses it, repointing it at the current view model; the
        // result is null when value is null.
        OnClickListenerImpl Obj = mVmOnCircleClickAndroidViewViewOnClickListener;
        mVmOnCircleClickAndroidViewViewOnClickListener = (Obj == null) ? new OnClickListenerImpl() : Obj;
        return mVmOnCircleClickAndroidViewViewOnClickListener.setValue(value);
    }
}
