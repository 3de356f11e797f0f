/*
 * Binds a Hospital model into the hospital list row. Only the cover image has a binding
 * expression: each pass reads coverPic and loads it into imgCover. The card, title, distance, flow
 * layout and content views are found by id and exposed through the parent's fields, but nothing
 * here writes to them. Changes go through the same mask: setData or invalidateAll set a bit, and
 * executeBindings clears the mask under the lock before applying.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class ItemHospitalListLayoutBindingImpl extends ItemHospitalListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views carry ids but no binding expressions, so they are mapped by id to slots
        // 2 through 6.
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.flow_layout, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHospitalListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the cover, and 2 to 6 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHospitalListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, so the slots are not sequential. For
        // example, flowLayout comes from slot 5 and tvTitle from slot 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.obvovex.zaozi.widget.FlowLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.obvovex.zaozi.widget.KeyWordsTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.obvovex.zaozi.widget.KeyWordsTextView) bindings[3]
            );
        // Only the cover and root were located by tag, so only those two tags are cleared.
        this.imgCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it passes the 0x3 test so the cover is reloaded.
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
        // Variable id 1 is the only one accepted; other ids return false.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.hospital.model.Hospital) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.hospital.model.Hospital Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the lock shared with executeBindings so the change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this binding is never marked dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset atomically, so changes made during the pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCoverPic = null;
        com.obvovex.zaozi.ui.hospital.model.Hospital data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves coverPic null, which goes to bindImage as null.
                if (data != null) {
                    // read data.coverPic
                    dataCoverPic = data.getCoverPic();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the cover URL into imgCover with no placeholder argument.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindImage(this.imgCover, dataCoverPic, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
