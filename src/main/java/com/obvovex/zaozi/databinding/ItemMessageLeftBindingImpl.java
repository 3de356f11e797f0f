/*
 * Binds a chat message model to a row layout, loading the avatar image from the model's icon and
 * filling the message text from its content. The constructor maps the inflated views into an
 * array, resets their tags and schedules a first pass through invalidateAll. setData stores the
 * model, sets dirty bit 0x1 and requests another pass. executeBindings takes and clears the dirty
 * mask under the object lock, reads the model once, and writes the views only when bit 0x1 or 0x2
 * is set.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class ItemMessageLeftBindingImpl extends ItemMessageLeftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 places the time view in slot 3 of the mapped array, which the constructor hands
        // to the parent as its third view; no expression binds to it here.
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemMessageLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root at 0, the avatar at 1, the message text at 2 and the
        // time view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the views are mapped, the root's tag and each bound view's tag are reset to null;
        // setRootTag then ties the root back to this binding.
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced with 0x2 alone, and 0x2 falls inside the 0x3 test in
                // executeBindings, so the next pass rewrites both views.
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
        if (1 == variableId) {
            // Only id 1 is accepted; any other id changes nothing and returns false. An object of
            // another type fails the cast with ClassCastException.
            setData((com.obvovex.zaozi.ui.message.model.MessageAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.message.model.MessageAModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never cause a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared in one locked step, so a setData that races with this
            // pass sets its bit afresh and gets a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.message.model.MessageAModel data = mData;
        java.lang.String dataContent = null;
        java.lang.String dataIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both strings stay null and the adapters receive a null icon
                // and null text.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.imgHead, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, dataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
