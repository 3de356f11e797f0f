/*
 * Wires the about screen's rows to its view model. mapBindings collects the root LinearLayout and
 * three tagged TextViews into slots 0 to 3, and executeBindings sets one click listener per row.
 * setData stores the model, marks flag 0x1 and schedules a rebind; invalidateAll marks 0x2. Either
 * flag makes the next executeBindings rebuild all three listeners. The listener objects are
 * created once and then pointed at the current model on each pass. They are static nested classes
 * that hold only the model, not the binding.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.ui.user.setting.vm.AboutAppVM;

/**
 * Routes the three agreement rows (slots 1 to 3) to data::userAgreementClick,
 * data::privacyPolicyClick and data::communityNormsClick.
 */
public class AboutAppFragmentBindingImpl extends AboutAppFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds only the views that carry binding tags, which fill the
     * four slots it is given.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mDataUserAgreementClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mDataPrivacyPolicyClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mDataCommunityNormsClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AboutAppFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AboutAppFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing in this layout watches an observable, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's layout tag is cleared once the view is held in a field; only the root gets a
        // tag back, from setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is flag 1 of the mapping below. It falls inside the 0x3 mask, so the first
            // executeBindings after construction runs the listener step even before setData is
            // called.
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
        // 1 is BR.data; any other id returns false, so the caller learns that this layout has no
        // such variable.
        if (1 == variableId) {
            setData((AboutAppVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable AboutAppVM Data) {
        this.mData = Data;
        synchronized(this) {
            // Flags are ORed under the lock, so a setData during a running executeBindings leaves
            // 0x1 set for the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        // 1 is BR.data; this tells the binding's registered property callbacks that data changed.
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
            // Only this snapshot is used below. For example, after setData alone it is 0x1, which
            // passes the 0x3 test.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutAppVM data = mData;
        android.view.View.OnClickListener dataUserAgreementClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataPrivacyPolicyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataCommunityNormsClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null data leaves the listeners null, which clears the rows' click handlers.
            if (data != null) {
                // read data::userAgreementClick
                dataUserAgreementClickAndroidViewViewOnClickListener = (((mDataUserAgreementClickAndroidViewViewOnClickListener == null) ? (mDataUserAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataUserAgreementClickAndroidViewViewOnClickListener).setValue(data));
                // read data::privacyPolicyClick
                dataPrivacyPolicyClickAndroidViewViewOnClickListener = (((mDataPrivacyPolicyClickAndroidViewViewOnClickListener == null) ? (mDataPrivacyPolicyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataPrivacyPolicyClickAndroidViewViewOnClickListener).setValue(data));
                // read data::communityNormsClick
                dataCommunityNormsClickAndroidViewViewOnClickListener = (((mDataCommunityNormsClickAndroidViewViewOnClickListener == null) ? (mDataCommunityNormsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataCommunityNormsClickAndroidViewViewOnClickListener).setValue(data));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting a non-null listener also makes the TextView clickable.
            this.mboundView1.setOnClickListener(dataUserAgreementClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(dataPrivacyPolicyClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(dataCommunityNormsClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AboutAppVM value;
        public OnClickListenerImpl setValue(AboutAppVM value) {
            this.value = value;
            // Returning null for a null model lets the caller's expression hand a null listener
            // straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns this
            // only for a non-null model.
            this.value.userAgreementClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AboutAppVM value;
        public OnClickListenerImpl1 setValue(AboutAppVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.privacyPolicyClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private AboutAppVM value;
        public OnClickListenerImpl2 setValue(AboutAppVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.communityNormsClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
