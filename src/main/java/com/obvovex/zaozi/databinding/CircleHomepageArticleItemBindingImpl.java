/*
 * Fills a circle article list item from a CircleArticleAModel and an isCircleOwner flag. The
 * avatar, title, subtitle and author name come from the model, and the owner flag shows or hides
 * the type tag. Each setter sets its own dirty bit and requests a rebind. executeBindings then
 * refreshes only the matching views. Nothing is observed, so updates happen only through the
 * setters.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class CircleHomepageArticleItemBindingImpl extends CircleHomepageArticleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_content has an id but no bound expression, so it gets fixed slot 6; slots 0 to 5 are
        // found through their layout tags.
        sViewsWithIds.put(R.id.ll_content, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CircleHomepageArticleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one more than the highest slot (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CircleHomepageArticleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: neither variable is LiveData, so no registrations exist.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTypeTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2. It lies in both group masks (0x5 and 0x6), so this bit alone
                // refreshes every view.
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
        // Ids 4 and 1 match the ids passed to notifyPropertyChanged by the two setters; any other
        // id returns false.
        if (4 == variableId) {
            setIsCircleOwner((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setData((com.obvovex.zaozi.model.CircleArticleAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCircleOwner(@Nullable java.lang.Boolean IsCircleOwner) {
        this.mIsCircleOwner = IsCircleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.obvovex.zaozi.model.CircleArticleAModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to react to, so no change ever requests a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one consistent pair.
        java.lang.Boolean isCircleOwner = mIsCircleOwner;
        java.lang.String dataTitle = null;
        boolean isCircleOwnerViewVISIBLEViewGONE = false;
        com.obvovex.zaozi.model.CircleArticleAModel data = mData;
        java.lang.String dataAuthorIcon = null;
        java.lang.String dataSubtitle = null;
        java.lang.String dataAuthorName = null;

        // Example: setIsCircleOwner(true) sets 0x1, so only this block and the tvTypeTag step run.
        // A null isCircleOwner unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(isCircleOwner)
                isCircleOwnerViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isCircleOwner);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves all four strings null, and the adapters then receive null
                // for the avatar, texts and subtitle.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.authorIcon
                    dataAuthorIcon = data.getAuthorIcon();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.authorName
                    dataAuthorName = data.getAuthorName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, dataAuthorIcon);
            // The subtitle goes through bindTextWithVisible instead of setText, unlike the title
            // and the name.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindTextWithVisible(this.tvContent, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The tag's visibility depends only on isCircleOwner, never on the model.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvTypeTag, isCircleOwnerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCircleOwner
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
