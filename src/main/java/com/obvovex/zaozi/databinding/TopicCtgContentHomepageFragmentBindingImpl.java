/*
 * Binds a topic home-page screen to a TopicCtgContentHomePageVM. Text views, two follow views, a
 * more button and a send row are driven by the view model's dataEvent, isFollow and summary
 * LiveData and by its click handlers. Setting the view model, or any of those LiveData emitting,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits
 * under the object lock and updates only the views whose bits are set. Each LiveData occupies a
 * numbered observer slot (0, 1, 2) that onFieldChange maps back to its bit, and the click
 * listeners are cached objects re-pointed at the current view model.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

/**
 * Holds the bookkeeping for this layout: the dirty bits, the cached listeners and the two views
 * that have no public field. The public view fields are passed to the parent class's constructor
 * in binding-slot order.
 */
public class TopicCtgContentHomepageFragmentBindingImpl extends TopicCtgContentHomepageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are located by resource id, and each number is the
     * slot the view takes in the bindings array. These views fill slots 8 to 17, while slots 0 to
     * 7 are the views whose layout tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navigation_bar, 8);
        sViewsWithIds.put(R.id.title_bar_back, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_desc, 13);
        sViewsWithIds.put(R.id.app_bar_tab_container, 14);
        sViewsWithIds.put(R.id.app_bar_tab, 15);
        sViewsWithIds.put(R.id.vp, 16);
        sViewsWithIds.put(R.id.act_send, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 7 of the bindings array, with no public field. It is shown only while dataEvent holds a
     * value, and it carries the send click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private OnClickListenerImpl mDataOnFollowClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first use in executeBindings and reused afterwards; each
     * rebind only replaces the view model they forward to.
     */
    private OnClickListenerImpl1 mDataOnMoreClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataOnSendClickAndroidViewViewOnClickListener;
    // dirty flag bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated hierarchy once and fills an 18-slot array (indices 0 to 17),
     * which the private constructor unpacks by position.
     */
    public TopicCtgContentHomepageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TopicCtgContentHomepageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots that onFieldChange and
        // updateLiveDataRegistration use. Each cast must match the slot the view received in
        // mapBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.obvovex.zaozi.widget.navigationtab.NavigationTab) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.obvovex.zaozi.widget.core.ZMRefreshLayout) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // Clears the layout tags that were used to find the bound views. setRootTag then stores
        // this binding on the root so that it can be looked up from that view.
        this.ibHdMore.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvFollow.setTag(null);
        this.tvHdDesc.setTag(null);
        this.tvHdFollw.setTag(null);
        this.tvHdName.setTag(null);
        this.tvStat.setTag(null);
        setRootTag(root);
        // Marks every section pending so that the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataDataEvent((androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.model.TopicCtgContentHomePageAModel>) object, fieldId);
            case 1 :
                return onChangeDataIsFollow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataSummary((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData emissions arrive as BR._all and set bit 0x1, which selects the 0x19 section. The
     * next two handlers follow the same pattern with bits 0x2 and 0x4.
     */
    private boolean onChangeDataDataEvent(androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.model.TopicCtgContentHomePageAModel> DataDataEvent, int fieldId) {
        if (fieldId == com.obvovex.zaozi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsFollow(androidx.lifecycle.LiveData<java.lang.Boolean> DataIsFollow, int fieldId) {
        if (fieldId == com.obvovex.zaozi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSummary(androidx.lifecycle.LiveData<java.lang.String> DataSummary, int fieldId) {
        if (fieldId == com.obvovex.zaozi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.model.TopicCtgContentHomePageAModel> dataDataEvent = null;
        java.lang.String topicName = null;
        boolean dataIsFollowGetValue = false;
        java.lang.String dataSummaryGetValue = null;
        boolean dataDataEventValueNotNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> dataIsFollow = null;
        com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM data = mData;
        OnClickListenerImpl1 dataOnMoreClickAndroid = null;
        OnClickListenerImpl2 dataOnSendClickAndroid = null;
        androidx.lifecycle.LiveData<java.lang.String> dataSummary = null;
        com.obvovex.zaozi.model.TopicCtgContentHomePageAModel dataDataEventValue = null;
        OnClickListenerImpl dataOnFollowClickAndroid = null;

        // The view model is read only when a bit in 0x1f is set. Each inner mask pairs one source
        // bit with 0x18 (view model replaced or full invalidate). For example, if only isFollow
        // emitted, the flags are 0x2, so only the 0x1a block runs and only the two follow views
        // are touched.
        if ((dirtyFlags & 0x1fL) != 0) {
                if((dirtyFlags & 0x18L) != 0) {
                    // With a null view model all three listeners stay null, so setOnClick receives
                    // null for the more, send and follow views.
                    if(data != null) {
                        // read data::onFollowClick
                        dataOnFollowClickAndroid = (((mDataOnFollowClickAndroidViewViewOnClickListener == null) ? (mDataOnFollowClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnFollowClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::onMoreClick
                        dataOnMoreClickAndroid = (((mDataOnMoreClickAndroidViewViewOnClickListener == null) ? (mDataOnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataOnMoreClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::onSendClick
                        dataOnSendClickAndroid = (((mDataOnSendClickAndroidViewViewOnClickListener == null) ? (mDataOnSendClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataOnSendClickAndroidViewViewOnClickListener).setValue(data));
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                        if (data != null) {
                            // read data.dataEvent
                            dataDataEvent = data.getDataEvent();
                        }
                        // Moves observer slot 0 to the current dataEvent LiveData, so that a
                        // replaced view model's old LiveData no longer triggers rebinds. With a
                        // null view model or null dataEvent, null is registered and the slot stops
                        // observing.
                        updateLiveDataRegistration(0, dataDataEvent);
                        if (dataDataEvent != null) {
                            // read data.dataEvent.getValue
                            dataDataEventValue = dataDataEvent.getValue();
                        }
                        if (dataDataEventValue != null) {
                            // read data.dataEvent.getValue.topicName
                            topicName = dataDataEventValue.getTopicName();
                        }
                        // The send row is shown whenever dataEvent holds a value, even if that
                        // value's topicName is null; in that case tvHdName receives null text.
                        dataDataEventValueNotNull = dataDataEventValue != null;
                }
                if((dirtyFlags & 0x1aL) != 0) {
                        if (data != null) {
                            // read data.isFollow
                            dataIsFollow = data.isFollow();
                        }
                        // safeUnbox turns a missing LiveData or a null value into false. The
                        // follow views therefore show the not-following state until isFollow emits
                        // true.
                        updateLiveDataRegistration(1, dataIsFollow);
                        // read data.isFollow.getValue
                        dataIsFollowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsFollow != null ? dataIsFollow.getValue() : null);
                }
                if((dirtyFlags & 0x1cL) != 0) {
                        if (data != null) {
                            // read data.summary
                            dataSummary = data.getSummary();
                        }
                        updateLiveDataRegistration(2, dataSummary);
                        // The same summary string goes to both tvHdDesc and tvStat. If the
                        // LiveData or its value is null, both receive null text.
                        if (dataSummary != null) {
                            // read data.summary.getValue
                            dataSummaryGetValue = dataSummary.getValue();
                        }
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // tvFollow and tvHdFollw share one listener instance, so either view triggers
            // onFollowClick.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.ibHdMore, dataOnMoreClickAndroid);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView7, dataOnSendClickAndroid);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvFollow, dataOnFollowClickAndroid);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvHdFollw, dataOnFollowClickAndroid);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.mboundView7, dataDataEventValueNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdName, topicName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setFollowState(this.tvFollow, dataIsFollowGetValue);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setFollowState(this.tvHdFollw, dataIsFollowGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdDesc, dataSummaryGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStat, dataSummaryGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM value;
        /**
         * Returns this only for a non-null view model and null otherwise, so no view is given a
         * listener whose target is null. That is why onClick dereferences value without a check.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onFollowClick; OnClickListenerImpl1 and
            // OnClickListenerImpl2 below do the same for onMoreClick and onSendClick.
            value.onFollowClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMoreClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSendClick(arg0);
        }
    }
}
