/*
 * Keeps the search box and ctx.keywork in step in both directions and wires the cancel text.
 * setCtx flags 0x2, a keywork LiveData change flags 0x1 through onFieldChange, and invalidateAll
 * sets 0x4. executeBindings then re-reads keywork, registers it in slot 0 and pushes its value
 * into the EditText. It sets the cancel listener again only on 0x2 or 0x4. Text typed into the box
 * flows back through mboundView1androidTextAttrChanged, which the 0x4 pass installs on the box.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.user.relation.FollowedUserSearchPopup;

/**
 * Two-way binds ctx.keywork to the search box (slot 1) and routes the cancel text (slot 2) to
 * ctx.onCancelClick. The result list is found by id.
 */
public class FollowedUserSearchFragmentBindingImpl extends FollowedUserSearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mCtxOnCancelClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into ctx.keywork. With a null ctx or keywork the edit is dropped.
        @Override
        public void onChange() {
            // Reads the box's current text as a String, the value that is written back to keywork.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            FollowedUserSearchPopup ctx = mCtx;
            if (ctx != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> ctxKeywork = ctx.getKeywork();
                if (ctxKeywork != null) {
                    // If the binding has a lifecycle owner, this write comes back through
                    // onChangeCtxKeywork as bit 0x1. The text adapter then sees the same text and
                    // leaves the box alone, so no loop forms.
                    ctxKeywork.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowedUserSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the EditText, the cancel TextView, and rv at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FollowedUserSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot: slot 0 holds ctx.keywork.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which installs the text watcher and registers keywork.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone refreshes everything and is the only bit that attaches the text watcher.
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
        // 3 is the id for ctx; it matches notifyPropertyChanged(3) in setCtx.
        if (3 == variableId) {
            setCtx((FollowedUserSearchPopup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCtx(@Nullable FollowedUserSearchPopup Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // OR keeps pending 0x1 or 0x4 bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the keywork LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeCtxKeywork((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCtxKeywork(androidx.lifecycle.MutableLiveData<java.lang.String> CtxKeywork, int fieldId) {
        // Returning true makes the base class queue a rebind.
        if (fieldId == 0) {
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
            // Take and clear the mask under the lock, so a change during this pass schedules a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ctxKeyworkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ctxKeywork = null;
        FollowedUserSearchPopup ctx = mCtx;
        android.view.View.OnClickListener ctxOnCancelClickAndroidViewViewOnClickListener = null;

        // 0x7 covers all three bits. For example, a keyword change alone gives 0x1, which
        // refreshes the text but, by the 0x6 test, not the listener.
        if ((dirtyFlags & 0x7L) != 0) {
            // The cancel listener depends only on ctx, so keyword changes skip it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (ctx != null) {
                    // read ctx::onCancelClick
                    ctxOnCancelClickAndroidViewViewOnClickListener = (((mCtxOnCancelClickAndroidViewViewOnClickListener == null) ? (mCtxOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCtxOnCancelClickAndroidViewViewOnClickListener).setValue(ctx));
                }
            }
            if (ctx != null) {
                // read ctx.keywork
                ctxKeywork = ctx.getKeywork();
            }
            // Registers the current keywork in slot 0, replacing any earlier one, so a new ctx or
            // a new LiveData is the one watched; null removes the observation.
            updateLiveDataRegistration(0, ctxKeywork);
            if (ctxKeywork != null) {
                // read ctx.keywork.getValue()
                ctxKeyworkGetValue = ctxKeywork.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any bit; the adapter skips the call when the text is unchanged, so typing is
            // not disturbed by its own echo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ctxKeyworkGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is given; the three null callbacks add no other text
            // hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Null when ctx is null, which clears the click handler.
            this.mboundView2.setOnClickListener(ctxOnCancelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The ctx whose onCancelClick runs; replaced on each pass with bit 0x2 or 0x4.
         */
        private FollowedUserSearchPopup value;
        public OnClickListenerImpl setValue(FollowedUserSearchPopup value) {
            this.value = value;
            // A null ctx yields a null listener, which removes the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked cancel view to the popup's handler.
            this.value.onCancelClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ctx.keywork
        flag 1 (0x2L): ctx
        flag 2 (0x4L): null
    flag mapping end*/
}
