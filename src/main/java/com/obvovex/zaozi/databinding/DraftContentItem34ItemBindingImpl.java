/*
 * Shows one TopicPreContent in a card: its cover image goes to the image view through
 * bindStaggeredImage, and its title and date text go to two TextViews. All pending work is kept in
 * mDirtyFlags, where bit 0x1 marks a new data object and bit 0x2 marks a full invalidation.
 * setData and invalidateAll set a bit and request a rebind, and executeBindings later takes and
 * clears the bits and writes the views. The two guidelines and the delete view are only looked up
 * by id and get no values here.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class DraftContentItem34ItemBindingImpl extends DraftContentItem34ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound value go into fixed slots of the bindings array,
        // after the tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_gl, 4);
        sViewsWithIds.put(R.id.right_gl, 5);
        sViewsWithIds.put(R.id.tv_del, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the word to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DraftContentItem34ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: card root at 0, image at 1, title at 2, date at 3, and the three id-only
        // views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DraftContentItem34ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views are written even if setData is never called.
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
            // Bit 0x1 falls inside the 0x3 mask that executeBindings tests, so a new data object
            // alone refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setData that arrives while the
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.cmty.publish.TopicPreContent data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataCoverImage = null;
        java.lang.String dataDateText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three strings stay null and are still passed to the views
                // below.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.coverImage
                    dataCoverImage = data.getCoverImage();
                    // read data.dateText
                    dataDateText = data.getDateText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 test guards every write, so any pending bit rewrites the image and both
            // texts together.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindStaggeredImage(this.image, dataCoverImage, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDateText);
        }
    }
}
