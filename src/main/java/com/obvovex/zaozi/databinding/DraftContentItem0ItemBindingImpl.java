/*
 * Binds a TopicPreContent to a draft card showing a cover image, a title and date text. setData
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags under a lock, reads the three properties and pushes them to the views. Nothing
 * observable is registered, so changes inside the same TopicPreContent appear only after another
 * setData or invalidateAll.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class DraftContentItem0ItemBindingImpl extends DraftContentItem0ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The guidelines and the delete text view are found by id only, with no bound expression.
        // They take slots 4–6 of the 7-slot bindings array, after the tagged views at 0–3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_gl, 4);
        sViewsWithIds.put(R.id.right_gl, 5);
        sViewsWithIds.put(R.id.tv_del, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DraftContentItem0ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DraftContentItem0ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Only tagged views have their tags cleared; the views found by id were not tagged.
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit. The executeBindings mask 0x3 accepts either bit,
                // so both paths rebind every view.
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
        // Id 1 is the only variable accepted; any other id returns false.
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
            // Bit 0x1 marks a new item, and the mask 0x3 in executeBindings picks it up.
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
            // Zeroing the flags under the lock lets a setData made during binding schedule a fresh
            // pass.
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.cmty.publish.TopicPreContent data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataDateText = null;
        java.lang.String dataCoverImage = null;

        // When data is null, all three locals stay null and the views are bound with null image,
        // title and date.
        if ((dirtyFlags & 0x3L) != 0) {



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

            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindStaggeredImage(this.image, dataCoverImage, 0);
            // The title goes through a project adapter rather than plain setText.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindTextWithVisible(this.title, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
