/*
 * Pushes a LetterArticleAModel's title into a TextView and its first cover into an ImageView
 * inside a LinearLayout root. The constructor collects the three views with mapBindings, tags the
 * root and calls invalidateAll so the first pass runs. setData and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then copies and clears
 * those bits and writes the model's values to the views. mDirtyFlags is the only state shared
 * between the setters and the binding pass, which is why every access to it is synchronized.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemColumnLayoutBindingImpl extends ItemColumnLayoutBinding {

    /**
     * There are no included layouts and no views found by id alone, so both lookup tables are
     * null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemColumnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array, and indexes 0 to 2 fill mboundView0 to
        // mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemColumnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // All bits are set while the views are wired up; invalidateAll at the end of the
        // constructor replaces this with 0x2.
        this.mDirtyFlags = -1;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        View view = root;
        // Links the root view to this object so a later bind on the same view can find this
        // binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit from the flag mapping below; executeBindings tests mask
                // 0x3, so this bit alone is enough to reread the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setData or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false and changes nothing,
        // while a non-null value of the wrong type fails the cast.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and it is OR-ed in so a pending refresh bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setData that arrives during
            // the pass sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.obvovex.zaozi.ui.psychology.model.LetterArticleAModel data = mData;
        java.lang.String dataFirstCover = null;

        // Example: after setData the flags are 0x1 and 0x1 & 0x3 is nonzero, so the model is
        // reread; flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title and cover null, and those nulls are still passed
                // to the views below rather than skipping the update.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.firstCover
                    dataFirstCover = data.getFirstCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            // The cover string is passed with no Drawable and no Float value.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindRoundedImage(this.mboundView2, dataFirstCover, (android.graphics.drawable.Drawable) null, (java.lang.Float) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
