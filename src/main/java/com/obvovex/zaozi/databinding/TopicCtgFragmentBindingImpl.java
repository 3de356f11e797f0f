/*
 * Connects the search panel of a topic category screen to a TopicCtgSearchVM in both directions.
 * The keywork LiveData fills etSearch, and text typed into etSearch is written back into keywork
 * by an inverse binding listener. The isSearchActive LiveData shows or hides gSearchRoot and
 * chooses tvCancel's text color, and a tap on tvCancel goes to onCancelClick. Changes set bits in
 * mDirtyFlags, and executeBindings clears them under the object lock and updates only the affected
 * views.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class TopicCtgFragmentBindingImpl extends TopicCtgFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without expressions are found by id and take slots 4 to 8. Slots 0 to 3 are the
        // tagged views: the root, etSearch, tvCancel and gSearchRoot.
        sViewsWithIds.put(R.id.hd_divider, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.tab_recycler, 6);
        sViewsWithIds.put(R.id.vp_tab, 7);
        sViewsWithIds.put(R.id.rv_search, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSearchOnCancelClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of etSearch once the text watcher is installed, writing the current
        // text into Search.keywork. If the view model or keywork is null, it does nothing. The
        // write makes keywork emit, which sets bit 0x1 and pushes the same text back into
        // etSearch. TextViewBindingAdapter.setText leaves text with unchanged contents alone, so
        // the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of Search.keywork.getValue
            //         is Searchkeywork.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM SearchVm = mSearch;
            // Search != null
            boolean SearchVmAndroidBoolean = false;
            // Search.keywork != null
            boolean SearchkeyworkAndroidBoolean1 = false;
            // Search.keywork
            androidx.lifecycle.MutableLiveData<java.lang.String> SearchkeyworkAndroid = null;
            SearchVmAndroidBoolean = SearchVm != null;
            if (SearchVmAndroidBoolean) {
                // read Search.keywork
                SearchkeyworkAndroid = SearchVm.getKeywork();

                // read Search.keywork != null
                SearchkeyworkAndroidBoolean1 = SearchkeyworkAndroid != null;
                if (SearchkeyworkAndroidBoolean1) {
                    SearchkeyworkAndroid.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 9-slot array (indices 0 to 8) in one pass over the hierarchy.
     */
    public TopicCtgFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopicCtgFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots: slot 0 is keywork and slot 1 is
        // isSearchActive.
        super(bindingComponent, root, 2
            , (com.obvovex.zaozi.widget.SearchEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.etSearch.setTag(null);
        this.gSearchRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, the only bit that installs the text watcher, so the first rebind
        // after construction attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setSearch((com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@Nullable com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM Search) {
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchKeywork((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSearchIsSearchActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchKeywork(androidx.lifecycle.MutableLiveData<java.lang.String> SearchKeywork, int fieldId) {
        if (fieldId == com.obvovex.zaozi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchIsSearchActive(androidx.lifecycle.LiveData<java.lang.Boolean> SearchIsSearchActive, int fieldId) {
        if (fieldId == com.obvovex.zaozi.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> SearchKeywork = null;
        boolean searchIsSearchActive = false;
        java.lang.String SearchKeworkGetValue = null;
        com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM Search = mSearch;
        androidx.lifecycle.LiveData<java.lang.Boolean> SearchIsSearchActive = null;
        OnClickListenerImpl SearchOnCancelClickAndroid = null;
        int isSearchActiveAndroidColorTopicPrimaryColorAndroidColorTextColorHint = 0;
        androidx.databinding.InverseBindingListener __etSearchandroidTextAttrChanged = null;

        // For example, typing sets only 0x1, so only the 0xd block reads keywork and calls
        // setText. A setSearch call sets 0x4, which runs the 0xc, 0xd and 0xe blocks.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                    if(Search != null) {
                        // read Search::onCancelClick
                        SearchOnCancelClickAndroid = (((mSearchOnCancelClickAndroidViewViewOnClickListener == null) ? (mSearchOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchOnCancelClickAndroidViewViewOnClickListener).setValue(Search));
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                        if (Search != null) {
                            // read Search.keywork
                            SearchKeywork = Search.getKeywork();
                        }
                        // Moves slot 0's observer to the current keywork LiveData, or stops
                        // observing when the view model or keywork is null.
                        updateLiveDataRegistration(0, SearchKeywork);

                        if (SearchKeywork != null) {
                            // read Search.keywork.getValue
                            SearchKeworkGetValue = SearchKeywork.getValue();
                        }
                    }
                if((dirtyFlags & 0xeL) != 0) {
                        if (Search != null) {
                            // read Search.isSearchActive
                            SearchIsSearchActive = Search.isSearchActive();
                        }
                        // A null view model, LiveData or value unboxes to false. The panel then
                        // stays hidden and tvCancel uses the hint color until isSearchActive emits
                        // true.
                        updateLiveDataRegistration(1, SearchIsSearchActive);

                        // read Search.isSearchActive.getValue
                        searchIsSearchActive = androidx.databinding.ViewDataBinding.safeUnbox(SearchIsSearchActive != null ? SearchIsSearchActive.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(searchIsSearchActive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                        // read isSearchActive ?@color/topic_primary_color:@color/text_color_hint
                        isSearchActiveAndroidColorTopicPrimaryColorAndroidColorTextColorHint = searchIsSearchActive ? getColorFromResource(tvCancel, R.color.topic_primary_color) : getColorFromResource(tvCancel, R.color.text_color_hint);
                    }
                // The inverse listener is picked up on any change, but it reaches the text watcher
                // only when bit 0x8 is set.
                __etSearchandroidTextAttrChanged = etSearchandroidTextAttrChanged;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, SearchKeworkGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three null callbacks mean that only the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, __etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // gSearchRoot is visible while search is active. tvCancel gets the primary color when
            // search is active and the hint color otherwise, both resolved through tvCancel's
            // resources.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.gSearchRoot, searchIsSearchActive);
            this.tvCancel.setTextColor(isSearchActiveAndroidColorTopicPrimaryColorAndroidColorTextColorHint);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model yields a null listener, which clears tvCancel's click handler.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvCancel, SearchOnCancelClickAndroid);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.publish.TopicCtgSearchVM value) {
            // Returns null for a null view model so that tvCancel is never given a listener whose
            // target is null.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onCancelClick.
            value.onCancelClick(arg0);
        }
    }
}
