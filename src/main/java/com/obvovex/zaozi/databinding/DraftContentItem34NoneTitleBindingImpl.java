/*
 * Shows one TopicPreContent in a card without a title: the cover image goes to the image view
 * through bindStaggeredImage and the date text goes to tvDate. One mDirtyFlags word records
 * pending work, bit 0x1 for a new data object and bit 0x2 for a full invalidation. setData or
 * invalidateAll sets a bit and requests a rebind, and executeBindings then clears the bits and
 * writes both views.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class DraftContentItem34NoneTitleBindingImpl extends DraftContentItem34NoneTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The guidelines and delete view have ids but no bound values, so they take slots 3 to 5
        // after the three tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_gl, 3);
        sViewsWithIds.put(R.id.right_gl, 4);
        sViewsWithIds.put(R.id.tv_del, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * All bits set at first keeps hasPendingBindings true until invalidateAll replaces the word
     * with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DraftContentItem34NoneTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: card root at 0, image at 1, date at 2, and the id-only views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DraftContentItem34NoneTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only views that were found through binding tags have their tags cleared; the id-only
        // views keep theirs.
        this.tvDate.setTag(null);
        setRootTag(root);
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
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.publish.TopicPreContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.publish.TopicPreContent Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so assigning data, even the same object again,
            // rewrites both views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is watched, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a flag set during the writes below
            // leads to one more pass.
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.cmty.publish.TopicPreContent data = mData;
        java.lang.String dataCoverImage = null;
        java.lang.String dataDateText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null both strings stay null and are passed on as null.
                if (data != null) {
                    // read data.coverImage
                    dataCoverImage = data.getCoverImage();
                    // read data.dateText
                    dataDateText = data.getDateText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setData the flags are 0x1, 0x1 & 0x3 is nonzero, so the image and
            // date are both rewritten.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindStaggeredImage(this.image, dataCoverImage, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDateText);
        }
    }
}
