/*
 * Concrete binding for the address item. The constructor collects four views, and setData stores a
 * Poi, sets bit 0x1 and requests a rebind. executeBindings then writes the Poi's name into tvName.
 * Only tvName receives a value; tvAddress and imgSelected are located but not bound, and with no
 * LiveData fields, onFieldChange never triggers a rebind.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class ItemAddressLayoutBindingImpl extends ItemAddressLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 is tvName, found by their binding tags;
        // tvAddress and imgSelected are found by id at slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.img_selected, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no LiveData or observable is ever registered for this item.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit; together with the data bit 0x1 it makes up the
                // mask 0x3 that executeBindings checks.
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
        // Variable id 1 is the data; any other id returns false and changes nothing.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.search.address.PoiAddress.Poi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.search.address.PoiAddress.Poi Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setData call made during binding set its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.search.address.PoiAddress.Poi data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the name stays null, so binding a null Poi writes null text into
            // tvName.
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag: bit 0 is data, bit 1 rebinds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
