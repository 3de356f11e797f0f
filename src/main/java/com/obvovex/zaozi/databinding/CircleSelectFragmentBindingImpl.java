/*
 * Binds the circle select layout to a CircleSelectVM held in mSearch. etSearch mirrors the VM's
 * keywork LiveData both ways, and tvCancel takes its click handler from onCancelClick and its
 * color from isSearchActive. setSearch and the two LiveData observers only mark bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, then updates
 * only the affected views. The constructor ends with invalidateAll, whose single bit passes every
 * mask, so the first pass binds everything and installs the text watcher.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obvovex.zaozi.R;

public class CircleSelectFragmentBindingImpl extends CircleSelectFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 hold hd_divider and refresh_layout. Slots 0 to 2 hold the root, etSearch
        // and tvCancel, per the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hd_divider, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.obvovex.zaozi.databinding.CircleSelectFragmentBindingImpl.OnClickListenerImpl mSearchOnCancelClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Invoked on each text change in etSearch: the text is written into mSearch.keywork. With
        // a null VM or a null keywork the edit is not stored. The write notifies the slot-0
        // observer, which marks 0x1 for a later text rebind.
        @Override
        public void onChange() {
            // Inverse of vm.keywork.value
            //         is vm.keywork.value = callbackArg_0
            // vm.keywork
            androidx.lifecycle.MutableLiveData<java.lang.String> vmKeywork = null;
            // vm.keywork != null
            boolean vmKeworkJavaLangObjectNull = false;
            // vm
            com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM vm = mSearch;
            // vm.keywork.value = callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmKeywork = vm.getKeywork();
                vmKeworkJavaLangObjectNull = (vmKeywork) != (null);
                if (vmKeworkJavaLangObjectNull) {



                    vmKeywork.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public CircleSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from root using sViewsWithIds before the views are cast and
        // stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CircleSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 keywork, slot 1 isSearchActive, the same slots onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2
            , (com.obvovex.zaozi.widget.SearchEditText) bindings[1]
            , (android.view.View) bindings[3]
            , (com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only to find bound views while mapping and are cleared once the
        // views are stored.
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is replaced rather than combined, because 0x8 alone satisfies every
                // mask in executeBindings: 0xe, 0xd, 0xc and 0x8 each contain it.
                mDirtyFlags = 0x8L;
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
        // Accepts only variable id 2, the same id setSearch announces. Anything else returns
        // false, and a wrongly typed value throws on the cast.
        if (2 == variableId) {
            setSearch((com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@Nullable com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM Search) {
        this.mSearch = Search;
        synchronized(this) {
            // 0x4 is part of 0xe, 0xd and 0xc, so swapping the VM refreshes text, color and
            // listener together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration: 0 for keywork, 1 for isSearchActive.
        // true requests a rebind, and unknown slots give false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchKeywork((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSearchIsSearchActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchKeywork(androidx.lifecycle.MutableLiveData<java.lang.String> SearchKeywork, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchIsSearchActive(androidx.lifecycle.LiveData<java.lang.Boolean> SearchIsSearchActive, int fieldId) {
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
        // Reading and zeroing together under the lock means bits set during this pass wait for the
        // next one rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchKeyworkValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> searchIsSearchActive = null;
        com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM search = mSearch;
        java.lang.Boolean searchIsSearchActiveGetValue = null;
        boolean searchIsSearchActiveGetValueJavaLangObjectNullBoolean = false;
        int androidColorBoolColorTopicPrimaryColorTextColorHint = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> searchKeywork = null;
        com.obvovex.zaozi.databinding.CircleSelectFragmentBindingImpl.OnClickListenerImpl searchOnCancelClickAndroidViewViewOnClickListener = null;

        // Mask 0xe fires for an isSearchActive change (0x2), a new VM (0x4) or a full bind (0x8).
        // safeUnbox turns a null anywhere in the chain into false, so tvCancel falls back to
        // text_color_hint; only true yields topic_primary_color.
        if ((dirtyFlags & 0xeL) != 0) {


                if (search != null) {
                    // read Search.isSearchActive
                    searchIsSearchActive = search.isSearchActive();
                }
                // Re-points the slot-1 observer at the current LiveData, or just unregisters the
                // old one when it is null.
                updateLiveDataRegistration(1, searchIsSearchActive);


                if (searchIsSearchActive != null) {
                    // read Search.isSearchActive.getValue()
                    searchIsSearchActiveGetValue = searchIsSearchActive.getValue();
                }
                // read Search.isSearchActive.getValue(), null counts as false
                searchIsSearchActiveGetValueJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(searchIsSearchActiveGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(searchIsSearchActiveGetValueJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read Search.isSearchActive.getValue() ? @color/topic_primary_color : @color/text_color_hint
                androidColorBoolColorTopicPrimaryColorTextColorHint = ((searchIsSearchActiveGetValueJavaLangObjectNullBoolean) ? (getColorFromResource(tvCancel, R.color.topic_primary_color)) : (getColorFromResource(tvCancel, R.color.text_color_hint)));
        }
        // Mask 0xd also includes keywork changes (0x1). Any null in the VM-to-value chain sends
        // null text to etSearch.
        if ((dirtyFlags & 0xdL) != 0) {



                if (search != null) {
                    // read Search.keywork
                    searchKeywork = search.getKeywork();
                }
                // Slot 0 always follows the current VM's keywork, so both typing and VM updates
                // reach bit 0x1.
                updateLiveDataRegistration(0, searchKeywork);


                if (searchKeywork != null) {
                    // read Search.keywork.value
                    searchKeyworkValue = searchKeywork.getValue();
                }
        }
        // The listener depends only on the VM, so mask 0xc is limited to a new VM or a full bind.
        if ((dirtyFlags & 0xcL) != 0) {



                if (search != null) {
                    // read (Search::onCancelClick)
                    searchOnCancelClickAndroidViewViewOnClickListener = mSearchOnCancelClickAndroidViewViewOnClickListener;
                    // The listener object is made once and kept; later rebinds only retarget it.
                    if (mSearchOnCancelClickAndroidViewViewOnClickListener == null) {
                        searchOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mSearchOnCancelClickAndroidViewViewOnClickListener = searchOnCancelClickAndroidViewViewOnClickListener;
                    }
                    // Because search is non-null here, setValue hands back the instance. A null VM
                    // skips this branch, leaving the local null for setOnClick.
                    searchOnCancelClickAndroidViewViewOnClickListener = searchOnCancelClickAndroidViewViewOnClickListener.setValue(search);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchKeyworkValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Gated on 0x8 only, so the watcher feeding etSearchandroidTextAttrChanged is attached
            // at construction and on invalidateAll, not on each keyword rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvCancel, searchOnCancelClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvCancel.setTextColor(androidColorBoolColorTopicPrimaryColorTextColorHint);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current click target, overwritten by each setValue.
         */
        private com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM value;
        /**
         * Gives null for a null VM, so no listener is bound, and this instance otherwise.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.publish.CircleSelectVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the VM's onCancelClick.
            this.value.onCancelClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): search.keywork
        flag 1 (0x2L): search.isSearchActive
        flag 2 (0x4L): search
        flag 3 (0x8L): null
        flag 4 (0x10L): search.isSearchActive.getValue() ? @color/topic_primary_color : @color/text_color_hint
        flag 5 (0x20L): search.isSearchActive.getValue() ? @color/topic_primary_color : @color/text_color_hint
    flag mapping end*/
}
