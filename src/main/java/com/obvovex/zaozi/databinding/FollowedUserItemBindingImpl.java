/*
 * Turns a VSectionUser into what its row shows. setData stores the value, flags bit 0x1 and queues
 * a rebind. The next executeBindings walks from data to data.user and hands its three strings to
 * the avatar adapter and the two TextViews. All four views come from layout tags: the root in slot
 * 0 and the others in slots 1 to 3.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.model.FollowedUserAModel;
import com.obvovex.zaozi.ui.user.relation.VSectionUser;

/**
 * Binds data.user (icon, name, personalSignature) to a followed-user row. No fields are observed,
 * so changes inside the model appear only after setData is called again.
 */
public class FollowedUserItemBindingImpl extends FollowedUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by tag, none by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowedUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the avatar and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FollowedUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Drops the layout's binding tag from each view once it has been mapped.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSignure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the refresh-all bit, replacing any pending bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id for data; it matches the property id that setData passes to
        // notifyPropertyChanged.
        if (1 == variableId) {
            setData((VSectionUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable VSectionUser Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps an earlier 0x2 set.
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
            // Take and clear the mask under the lock, so a setData during this pass sets a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VSectionUser data = mData;
        FollowedUserAModel dataUser = null;
        java.lang.String dataUserIcon = null;
        java.lang.String dataUserName = null;
        java.lang.String dataUserPersonalSignature = null;

        // For example, a mask of 0x1 from setData gives 0x1 & 0x3 = 0x1, so the values are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null data leaves the user null, and with it all three values.
            if (data != null) {
                // read data.user
                dataUser = data.getUser();
            }
            // A header row has no user, which leaves the avatar and both texts empty.
            if (dataUser != null) {
                // read data.user.icon
                dataUserIcon = dataUser.getIcon();
                // read data.user.name
                dataUserName = dataUser.getName();
                // read data.user.personalSignature
                dataUserPersonalSignature = dataUser.getPersonalSignature();
            }
        }
        // Same mask as the reads, so the views always get exactly what this pass read, including
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, dataUserIcon);
            // The text adapter skips setText when the new text matches the current one, so a
            // rebind with unchanged data leaves the text as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignure, dataUserPersonalSignature);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
