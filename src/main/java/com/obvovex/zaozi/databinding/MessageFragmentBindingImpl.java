/*
 * Keeps the message screen's views in step with a MessageVM. setData and the LiveData change
 * callback set bits in mDirtyFlags and request a rebind, and executeBindings then takes those bits
 * and refreshes only what depends on them. That pass pushes the view model into the included list
 * binding, wires a click listener to openNotifyClick, and shows or hides a container from the
 * isNotifyEnable LiveData. The included binding receives invalidation, the lifecycle owner and its
 * own execution through this class, and every read or write of the flags happens inside
 * synchronized(this).
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five array slots: the root's include at slot 3 uses app_refresh_recycler_layout,
        // tv_broadcast takes slot 4, and slots 1 and 2 are the tagged container and text view that
        // the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_refresh_recycler_layout"},
            new int[] {3},
            new int[] {R.layout.app_refresh_recycler_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_broadcast, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mDataOpenNotifyClickAndroidViewViewOnClickListener;

    public MessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 receives include changes and slot 1 the isNotifyEnable
        // LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) bindings[3]
            , (com.obvovex.zaozi.widget.MarqueeTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it passes both the 0xe and the 0xc masks in
                // executeBindings, so every binding is redone.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, since executeBindings runs it through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.message.vm.MessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.message.vm.MessageVM Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 marks the view model as changed; it passes both masks, so the listener, the
            // included data and the visibility are all rebound.
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the same id that setVariable accepts for data.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData used inside the included layout is observed with the same
        // owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding) object, fieldId);
            case 1 :
                // Slot 1 is the LiveData registered by updateLiveDataRegistration(1, ...) in
                // executeBindings, which is why the cast holds.
                return onChangeDataIsNotifyEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsNotifyEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsNotifyEnable, int fieldId) {
        // Field id 0 reports a change to the whole value; only that sets 0x2, which passes 0xe but
        // not 0xc, so only the visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock; any bit set during the pass
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsNotifyEnable = null;
        com.obvovex.zaozi.ui.message.vm.MessageVM data = mData;
        boolean dataIsNotifyEnableGetValueBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsNotifyEnableGetValue = false;
        java.lang.Boolean dataIsNotifyEnableGetValue = null;
        OnClickListenerImpl dataOpenNotifyClickAndroidViewViewOnClickListener = null;

        // 0xe covers the LiveData, data and full-refresh bits; a change seen only through the
        // include (0x1) skips this block and reaches just executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {



                    // read data.isNotifyEnable
                    dataIsNotifyEnable = null;
                if (data != null) {
                    // read data.isNotifyEnable()
                    dataIsNotifyEnable = data.isNotifyEnable();
                }
                // Registers slot 1 again on each pass, so the LiveData of a new view model, or
                // null, replaces the one observed before; later changes arrive through
                // onChangeDataIsNotifyEnable.
                updateLiveDataRegistration(1, dataIsNotifyEnable);

                    // read data.isNotifyEnable().getValue()
                    dataIsNotifyEnableGetValue = dataIsNotifyEnable != null ? dataIsNotifyEnable.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isNotifyEnable().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDataIsNotifyEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsNotifyEnableGetValue);


                if ((dirtyFlags & 0xcL) != 0) {
                    if (data != null) {
                        // read data::openNotifyClick
                        dataOpenNotifyClickAndroidViewViewOnClickListener = (((mDataOpenNotifyClickAndroidViewViewOnClickListener == null) ? (mDataOpenNotifyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOpenNotifyClickAndroidViewViewOnClickListener).setValue(data));
                    }
                }

            // read !androidx.databinding.ViewDataBinding.safeUnbox(data.isNotifyEnable().getValue())
            dataIsNotifyEnableGetValueBoolean = !androidxDatabindingViewDataBindingSafeUnboxDataIsNotifyEnableGetValue;
        }
        // 0xc is just the data and full-refresh bits, so a LiveData-only change (0x2) leaves the
        // include's data and the listener untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setData(data);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataOpenNotifyClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView1, dataIsNotifyEnableGetValueBoolean);
        }
        // Runs the included binding's pending work after this layout's on every pass, whatever
        // bits were set.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model last handed to setValue; onClick forwards the click to it.
         */
        private com.obvovex.zaozi.ui.message.vm.MessageVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.message.vm.MessageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.openNotifyClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): data.isNotifyEnable
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
