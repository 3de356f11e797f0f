/*
 * Binds a HomeSearchVM to the search-suggestion layout. It shows the history flow layout and a
 * second view only when the history list has entries, and shows the banner only when the banner
 * data is a non-empty list. It also wires the clear-history icon to the view model. setData,
 * invalidateAll and the two observed LiveData fields each set a bit in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views they
 * affect. One OnClickListenerImpl instance is reused across rebinds, with only its target view
 * model replaced.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class HomeSearchSuggestBindingImpl extends HomeSearchSuggestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts rv_other in slot 5 of the bindings array; the other slots are filled from the
        // binding tags on the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_other, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Created on the first bind with a non-null view model, then retargeted through setValue on
     * every later bind.
     */
    private com.obvovex.zaozi.databinding.HomeSearchSuggestBindingImpl.OnClickListenerImpl mDataCleanHistoryClickAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 means the history LiveData changed, 0x2 means bannerData changed, 0x4 means the
     * data variable was set, and 0x8 means a full invalidation. The field starts with every bit
     * set so hasPendingBindings is true before the first bind; the constructor's invalidateAll
     * then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public HomeSearchSuggestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into a six-slot array, indexes 0 to 5, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeSearchSuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the history LiveData and 1 for bannerData,
        // matching the ids given to updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (com.obvovex.zaozi.widget.CommonBanner) bindings[4]
            , (com.obvovex.zaozi.widget.FlowLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags that were used to locate these views.
        this.banner.setTag(null);
        this.flowLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.suggestPage.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is inside every mask that executeBindings
                // tests, so every bound view is refreshed.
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
        // Only variable id 1 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 falls inside masks 0xd, 0xe and 0xc, so a new view model re-reads the history,
            // the banner data and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot returns
        // false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHistory((androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.model.History>>) object, fieldId);
            case 1 :
                return onChangeDataBannerData((androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.model.BannerAModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHistory(androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.model.History>> Data, int fieldId) {
        // Only fieldId 0 sets the history bit; returning true tells the base class to schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataBannerData(androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.model.BannerAModel>> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.model.History>> dataHistory = null;
        java.util.List<com.obvovex.zaozi.model.History> dataHistoryValue = null;
        boolean dataHistorySizeInt0GtDataHistorySize0 = false;
        androidx.lifecycle.LiveData<java.util.List<com.obvovex.zaozi.model.BannerAModel>> dataBannerData = null;
        java.util.List<com.obvovex.zaozi.model.BannerAModel> dataBannerDataValue = null;
        boolean dataBannerDataValueNotNull = false;
        boolean dataBannerDataBoolean = false;
        com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM data = mData;
        OnClickListenerImpl dataCleanHistoryClick = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a history change, a new view model or an invalidation. For example, after
            // setData the flags are 0x4, and 0x4 & 0xd is nonzero, so the history is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read data.history
                    dataHistory = ((data != null) ? data.getHistory() : null);
                    // Registering the current LiveData, or null when there is no view model, moves
                    // the observer off any LiveData from a previous view model.
                    updateLiveDataRegistration(0, dataHistory);

                    dataHistoryValue = ((dataHistory != null) ? dataHistory.getValue() : null);

                    // read data.history.value.size() > 0
                    dataHistorySizeInt0GtDataHistorySize0 = ((dataHistoryValue != null) ? dataHistoryValue.size() : 0) > 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read data.bannerData
                    dataBannerData = ((data != null) ? data.getBannerData() : null);
                    updateLiveDataRegistration(1, dataBannerData);

                    dataBannerDataValue = ((dataBannerData != null) ? dataBannerData.getValue() : null);
                    dataBannerDataValueNotNull = dataBannerDataValue != null;

                    // 0x20 and 0x10 are set only on this local copy, recording whether the banner
                    // list is non-null; they never reach mDirtyFlags.
                    if(dataBannerDataValueNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    // With a null view model the listener stays null, so setOnClick below receives
                    // null for the icon.
                    if (data != null) {
                        // read data::cleanHistoryClick
                        dataCleanHistoryClick = (((mDataCleanHistoryClickAndroidViewViewOnClickListener == null) ? (mDataCleanHistoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataCleanHistoryClickAndroidViewViewOnClickListener).setValue(data));
                    }
            }
        }
        // the banner is shown only when its data is present and not empty
        if ((dirtyFlags & 0xeL) != 0 && dataBannerDataValueNotNull) {
            // An empty list sets 0x20 but has size 0, giving false. A null list skips this block
            // and leaves false. Either way the banner is hidden.
            dataBannerDataBoolean = ((dirtyFlags & 0x20L) != 0) && ((dataBannerDataValue != null) ? dataBannerDataValue.size() : 0) > 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.banner, dataBannerDataBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // flowLayout and mboundView1 use the same flag, so they appear and hide together.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.flowLayout, dataHistorySizeInt0GtDataHistorySize0);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView1, dataHistorySizeInt0GtDataHistorySize0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataCleanHistoryClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM value) {
            this.value = value;
            // Returning null for a null view model makes the caller pass null to the view rather
            // than a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Calls cleanHistoryClick on the view model last given to setValue.
            this.value.cleanHistoryClick(arg0); 
        }
    }
}
