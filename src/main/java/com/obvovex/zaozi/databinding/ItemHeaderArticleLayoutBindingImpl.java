/*
 * Fills the article header row from an ArticleAModel using the same dirty-mask pattern as the
 * other item bindings. setData or invalidateAll set a bit and request a rebind. executeBindings
 * clears the mask under the lock and reads title, circle name, circle id and first cover. It then
 * loads the cover, shows the circle label only when a circle id exists, and sets both texts. The
 * cover ImageView has no public field and is held only here.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class ItemHeaderArticleLayoutBindingImpl extends ItemHeaderArticleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // card_view has an id but no binding expression, so it is mapped by id to slot 4.
        sViewsWithIds.put(R.id.card_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemHeaderArticleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 circle, 3 cover image, 4 card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHeaderArticleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor: card from slot 4, circle from 2, title from
        // 1. A wrong slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cover image is kept privately because the parent exposes no field for it.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCircle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it satisfies the 0x3 test in executeBindings, just as 0x1
                // does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; other ids return false and leave the model unchanged.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.model.ArticleAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.model.ArticleAModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the mask, so the
            // change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset together. A later setData sets new bits and triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCircleJavaLangStringLa = null;
        java.lang.String dataCircleName = null;
        com.obvovex.zaozi.model.ArticleAModel data = mData;
        boolean dataCircleIdNotNull = false;
        java.lang.String dataTitle = null;
        String dataFirstCover = null;
        String dataCircleId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, title, circle name, circle id and cover all stay null, so the
                // circle label ends up gone.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.circleName
                    dataCircleName = data.getCircleName();
                    // read data.circleId
                    dataCircleId = data.getCircleId();
                    // read data.firstCover
                    dataFirstCover = data.getFirstCover();
                }


                // read ("来自")+(data.circleName)
                tvCircleJavaLangStringLa = ("来自")+(dataCircleName);


                // read data.circleId != null
                dataCircleIdNotNull = dataCircleId != null;
        }
        // Loads the cover with no placeholder, applies circle visibility, and sets the circle and
        // title texts.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindImage(this.mboundView3, dataFirstCover, null);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvCircle, dataCircleIdNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircle, tvCircleJavaLangStringLa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
