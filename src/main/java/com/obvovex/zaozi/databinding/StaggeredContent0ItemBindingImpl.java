/*
 * Fills a staggered feed card from one StaggeredData: a cover image with its size type, a circular
 * avatar, a title, a name, a like text and a like icon. setData stores the item, sets flag 0x1 and
 * requests a rebind, while invalidateAll sets flag 0x2. executeBindings takes the flags under the
 * object's lock and reads seven getters when the item is non-null. It then picks the heart
 * drawable from the like state and sends the six values to their views through binding adapters.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class StaggeredContent0ItemBindingImpl extends StaggeredContent0ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two guidelines and the like container carry no binding expressions, so they are
        // found by id and placed in slots 7, 8 and 9. The tagged views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_gl, 7);
        sViewsWithIds.put(R.id.right_gl, 8);
        sViewsWithIds.put(R.id.act_like, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public StaggeredContent0ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots hold the root card in 0, the six bound views in 1 to 6 and the three
        // id-located views in 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StaggeredContent0ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the abstract constructor declares its views. For example,
        // title comes from slot 2 and tvName from slot 4, so the argument order and the slot
        // numbers must stay paired.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Only views with binding expressions have their tags cleared; actLike and the guidelines
        // were found by id and are left alone.
        this.image.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvLike.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned, because the bind pass it schedules reads every one of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 1, which setData also reports, is accepted; other ids return false.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.staggered.StaggeredData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.staggered.StaggeredData Data) {
        this.mData = Data;
        synchronized(this) {
            // Setting 0x1 is enough to make the next executeBindings refresh every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means an item set during this pass starts a
            // new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCoverSizeType2 = 0;
        java.lang.String dataNrLikeText3 = null;
        java.lang.String dataFlowTitle4 = null;
        com.obvovex.zaozi.ui.cmty.staggered.StaggeredData data = mData;
        java.lang.String dataNrHDAvatar5 = null;
        java.lang.String dataFlowCover6 = null;
        boolean dataIsLike1 = false;
        java.lang.String dataNrHDName7 = null;
        android.graphics.drawable.Drawable dataNrIsLikeIvLikeDrawableIcSqHeartFocusIvLikeDrawableIcSqHeart = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default. The card then gets null texts
                // and cover, size type 0, and the ic_sq_heart icon because the like state stays
                // false.
                if (data != null) {
                    // read data.nrLikeText
                    dataNrLikeText3 = data.getNrLikeText();
                    // read data.nrHDAvatar
                    dataNrHDAvatar5 = data.getNrHDAvatar();
                    // read data.flowTitle
                    dataFlowTitle4 = data.getFlowTitle();
                    // read data.nrIsLike
                    dataIsLike1 = data.getNrIsLike();
                    // read data.flowCoverSizeType
                    dataCoverSizeType2 = data.getFlowCoverSizeType();
                    // read data.nrHDName
                    dataNrHDName7 = data.getNrHDName();
                    // read data.flowCover
                    dataFlowCover6 = data.getFlowCover();
                }
                // Records in the local copy which branch of the icon expression applies: 0x8 when
                // liked, 0x4 when not. mDirtyFlags is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsLike1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read data.nrIsLike ? @drawable/ic_sq_heart_focus : @drawable/ic_sq_heart
                dataNrIsLikeIvLikeDrawableIcSqHeartFocusIvLikeDrawableIcSqHeart = dataIsLike1 ? getDrawableFromResource(ivLike, R.drawable.ic_sq_heart_focus) : getDrawableFromResource(ivLike, R.drawable.ic_sq_heart);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon set on ivLike below is ic_sq_heart_focus when the item is liked and
            // ic_sq_heart otherwise. The cover string and size type go together to the app's
            // staggered image adapter, and the avatar goes through the core module's circle
            // adapter.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindStaggeredImage(this.image, dataFlowCover6, dataCoverSizeType2);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, dataNrHDAvatar5);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, dataNrIsLikeIvLikeDrawableIcSqHeartFocusIvLikeDrawableIcSqHeart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataFlowTitle4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, dataNrLikeText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNrHDName7);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.nrIsLike ? @drawable/ic_sq_heart_focus : @drawable/ic_sq_heart
        flag 3 (0x8L): data.nrIsLike ? @drawable/ic_sq_heart_focus : @drawable/ic_sq_heart
    flag mapping end*/
}
