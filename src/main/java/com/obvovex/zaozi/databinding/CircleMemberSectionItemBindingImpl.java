/*
 * Concrete binding for the member section item, driven by a dirty-bit mask. setData stores the new
 * VSectionMember, raises bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a
 * full refresh. executeBindings takes and clears the mask under the object's lock, reads the
 * member's name, signature and icon plus the select drawable, and pushes them into the four views
 * through binding adapters. No observable fields are tracked, so the views change only when data
 * is set again or everything is invalidated.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CircleMemberSectionItemBindingImpl extends CircleMemberSectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views marked by id
        // alone, so mapBindings finds every bound view by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CircleMemberSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, from the root; the private
        // constructor casts those slots into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CircleMemberSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false. Slot order:
        // 2 is the avatar, 1 the indicator, 3 the name and 4 the signature.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivAvatar.setTag(null);
        this.ivIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSignure.setTag(null);
        // Tags the root with this binding so that a later lookup from the root view can return it.
        setRootTag(root);
        // Queues the first full bind, so the views receive the initial (possibly null) data
        // without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed, because 0x2 alone passes both update
                // branches, which each test 0x3.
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
        // Only id 1 is accepted, the same id setData reports through notifyPropertyChanged; any
        // other id returns false. An argument of the wrong type throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.circle.member.VSectionMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.circle.member.VSectionMember Data) {
        // The value is stored before the bit is raised, so the pending rebind always reads the new
        // data.
        this.mData = Data;
        synchronized(this) {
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
        // Copying and clearing the mask in one locked step means a setData arriving while the
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMemberName = null;
        int dataGetSelectDrawable = 0;
        java.lang.String dataMemberPersonalSignature = null;
        com.obvovex.zaozi.model.CircleMemberAModel dataMember = null;
        java.lang.String dataMemberIcon = null;
        com.obvovex.zaozi.ui.cmty.circle.member.VSectionMember data = mData;

        // If data or its member is null, the strings stay null and the drawable stays 0, and these
        // defaults are still handed to the adapters below rather than skipped. For example,
        // setData with a member whose icon is null sets the mask to 0x1, 0x1 & 0x3 is nonzero, and
        // bindCircleAvatar receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.member
                    dataMember = data.getMember();
                    // read data.getSelectDrawable()
                    dataGetSelectDrawable = data.getSelectDrawable();
                }

                if (dataMember != null) {
                    // read data.member.name
                    dataMemberName = dataMember.getName();
                    // read data.member.personalSignature
                    dataMemberPersonalSignature = dataMember.getPersonalSignature();
                    // read data.member.icon
                    dataMemberIcon = dataMember.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.ivAvatar, dataMemberIcon);
            com.obvovex.core.mvvm.BindingAdaptersKt.setSrc(this.ivIndicator, dataGetSelectDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataMemberName);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindTextWithVisible(this.tvSignure, dataMemberPersonalSignature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
