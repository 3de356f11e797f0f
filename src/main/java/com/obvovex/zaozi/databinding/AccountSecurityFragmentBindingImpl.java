/*
 * Binds the security screen: the phone text follows the LiveData data.securityData, and the WeChat
 * row's click goes to the view model. Three dirty bits track the work: 0x1 when the LiveData
 * emits, 0x2 when setData swaps the model and 0x4 from invalidateAll. executeBindings reads a
 * snapshot of these bits and re-registers the LiveData in observed slot 0. It rebuilds the phone
 * text on any bit, and it rebuilds the listener only when bit 0x2 or 0x4 is set.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.BR;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.user.setting.model.SecurityAModel;
import com.obvovex.zaozi.ui.user.setting.vm.AccountSecurityVM;

/**
 * Shows data.securityData.phone in slot 1 and routes the WeChat row (slot 2) to
 * data::bindWeChatClick. The remember-login switch is found by id and driven by the fragment.
 */
public class AccountSecurityFragmentBindingImpl extends AccountSecurityFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The switch has an id but no binding tag, so this table places it in slot 3, after the
        // root in 0 and the two tagged TextViews in 1 and 2.
        sViewsWithIds.put(R.id.switch_remember, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mDataBindWeChatClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AccountSecurityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountSecurityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds data.securityData.
        super(bindingComponent, root, 1
            , (com.obvovex.zaozi.widget.SwitchButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks, 0x7 and 0x6, so the first pass sets both the text and
            // the listener.
            mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setData((AccountSecurityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable AccountSecurityVM Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 is used here because 0x1 belongs to the LiveData; a new model redoes both the
            // text and the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; executeBindings registers it through
                // updateLiveDataRegistration.
                return onChangeDataSecurityData((androidx.lifecycle.LiveData<SecurityAModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSecurityData(androidx.lifecycle.LiveData<SecurityAModel> DataSecurityData, int fieldId) {
        // A LiveData emission arrives with fieldId BR._all; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSecurityVM data = mData;
        androidx.lifecycle.LiveData<SecurityAModel> dataSecurityData = null;
        SecurityAModel dataSecurityDataGetValue = null;
        java.lang.String dataSecurityDataPhone = null;
        android.view.View.OnClickListener dataBindWeChatClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                // read data.securityData
                dataSecurityData = data.getSecurityData();
            }
            // This runs on every pass, even with a null LiveData. Registration follows the current
            // model, so swapping or clearing data moves or drops the observer. LiveData is only
            // observed while the binding has a lifecycle owner set.
            updateLiveDataRegistration(0, dataSecurityData);

            // Each read is null-guarded, so a null model, LiveData or value leaves the phone null.
            if (dataSecurityData != null) {
                // read data.securityData.getValue()
                dataSecurityDataGetValue = dataSecurityData.getValue();
            }
            if (dataSecurityDataGetValue != null) {
                // read data.securityData.getValue().phone
                dataSecurityDataPhone = dataSecurityDataGetValue.getPhone();
            }
            // The listener depends only on data, so a securityData change skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data::bindWeChatClick
                    dataBindWeChatClickAndroidViewViewOnClickListener = (((mDataBindWeChatClickAndroidViewViewOnClickListener == null) ? (mDataBindWeChatClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataBindWeChatClickAndroidViewViewOnClickListener).setValue(data));
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the LiveData emits a model with a phone, so only 0x1 is dirty. 0x1 & 0x7 is
            // non-zero and the text is updated, while 0x1 & 0x6 is 0 and the listener line below
            // is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataSecurityDataPhone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(dataBindWeChatClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AccountSecurityVM value;
        public OnClickListenerImpl setValue(AccountSecurityVM value) {
            this.value = value;
            // A null model gives a null listener, which clears the row's click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, as setValue returns this only
            // for a non-null model.
            this.value.bindWeChatClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.securityData
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
