/*
 * Connects a TopicDetailVM to the views of the topic detail fragment. It observes three LiveData
 * values on the view model, records which inputs changed as bits in mDirtyFlags, and applies only
 * the affected view updates when the base class calls executeBindings. Bit 0x1 marks the topic
 * data, 0x2 the follow state, 0x4 the follow-view visibility, 0x8 a new view model and 0x10 a full
 * refresh. setVm, the field-change callbacks and invalidateAll only set bits and request a rebind,
 * while executeBindings takes and clears the bits under the same lock, re-registers the observers
 * and writes to the views. Clicks go through three small listener classes that forward to the view
 * model.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

public class TopicDetailFragmentBindingImpl extends TopicDetailFragmentBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to slots 10 to 16 of the bindings
        // array. Views with expressions are found through their tags and fill slots 1 to 9, and
        // the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_back, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.tv_add_comment, 12);
        sViewsWithIds.put(R.id.nr_ft_act_like, 13);
        sViewsWithIds.put(R.id.nr_ft_act_favor, 14);
        sViewsWithIds.put(R.id.nr_ft_act_comment, 15);
        sViewsWithIds.put(R.id.iv_act_comment, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mVmOnMoreClickAndroidViewViewOnClickListener;
    /**
     * The listener objects are created once and reused on later rebinds; only the view model they
     * forward to is replaced.
     */
    private OnClickListenerImpl1 mVmOnUserInfoClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnFollowClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * 17 is the size of the bindings array: one slot for the root plus sixteen views.
     */
    public TopicDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observed LiveData fields, matching localFieldIds 0 to 2 in
     * onFieldChange. Each cast takes a view from the slot mapBindings gave it; for example, slot
     * 16 holds ivActComment from the id table.
     */
    private TopicDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.obvovex.zaozi.ui.cmty.comment.CommentListLayout) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views served only to locate them, so they are cleared once the
        // references are stored.
        this.hdAvatar.setTag(null);
        this.ibHdMore.setTag(null);
        this.ivActFavor.setTag(null);
        this.ivActLike.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActComment.setTag(null);
        this.tvActFavor.setTag(null);
        this.tvActLike.setTag(null);
        this.tvHdFollw.setTag(null);
        this.tvHdName.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view even before a
        // view model is set. In that case the text setters receive null and the selection and
        // visibility adapters receive false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is inside every mask used in executeBindings, so
                // earlier bits are covered anyway, and the initial value of -1 is replaced.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags are read under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm id is accepted. Any other id returns false so the caller can tell this
        // binding does not declare it, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        // 5 is the generated id of the "vm" variable
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM Vm) {
        // The field is written before the dirty bit is set, so executeBindings, which reads mVm
        // after taking the bits, sees the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies in every mask in executeBindings, so a new view model refreshes the data,
            // the listeners and both follow bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // topic data, 1 for follow state, 2 for follow-view visibility. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTopicDataEvent((androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.topic.VTopicDetail>) object, fieldId);
            case 1 :
                return onChangeVmFollowState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowFollowView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTopicDataEvent(androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.topic.VTopicDetail> VmTopicDataEvent, int fieldId) {
        // Field id 0 stands for a change of the whole LiveData value, so only that id marks the
        // topic data dirty; returning true tells the base class the binding needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFollowState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFollowState, int fieldId) {
        // Same pattern as the topic data, but it sets the follow-state bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowFollowView(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowFollowView, int fieldId) {
        // Same pattern again, setting the visibility bit 0x4.
        if (fieldId == 0) {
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
        // Flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTopicDataEventUserIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowFollowView = null;
        boolean vmTopicDataEventNrIsLike = false;
        java.lang.String vmTopicDataEventNrCommentText = null;
        boolean vmFollowStateValue = false;
        java.lang.String vmTopicDataEventNrFavorText = null;
        boolean vmShowFollowViewValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFollowState = null;
        boolean vmTopicDataEventNrIsFavor = false;
        java.lang.String vmTopicDataEventNrLikeText = null;
        java.lang.String vmTopicDataEventUserNickName = null;
        androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.topic.VTopicDetail> vmTopicDataEvent = null;
        com.obvovex.zaozi.ui.cmty.topic.VTopicDetail vmTopicDataEventValue = null;
        boolean vmTopicDataEventDataExists = false;
        OnClickListenerImpl vmOnMoreClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnUserInfoClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnFollowClickAndroidViewViewOnClickListener = null;
        // mVm is read once, so every block below works with the same view model.
        com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM vm = mVm;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for a topic data change (0x1), a new view model (0x8) or a full refresh (0x10).
            // For example, a follow-state change alone gives flags 0x2, and 0x2 & 0x19 is 0, so
            // this block and its view updates are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.topicDataEvent
                        vmTopicDataEvent = vm.getTopicDataEvent();
                    }
                    // Called even when the view model is null, so the observer in slot 0 always
                    // follows the current LiveData, and passing null drops the earlier
                    // registration.
                    updateLiveDataRegistration(0, vmTopicDataEvent);


                    if (vmTopicDataEvent != null) {
                        // read vm.topicDataEvent.getValue()
                        vmTopicDataEventValue = vmTopicDataEvent.getValue();
                    }


                    // With no value yet, every field keeps its default: null text and false
                    // selection.
                    if (vmTopicDataEventValue != null) {
                        // read vm.topicDataEvent.getValue().userNickName
                        vmTopicDataEventUserNickName = vmTopicDataEventValue.getUserNickName();
                        // read vm.topicDataEvent.getValue().nrLikeText
                        vmTopicDataEventNrLikeText = vmTopicDataEventValue.getNrLikeText();
                        // read vm.topicDataEvent.getValue().nrIsLike
                        vmTopicDataEventNrIsLike = vmTopicDataEventValue.getNrIsLike();
                        // read vm.topicDataEvent.getValue().nrCommentText
                        vmTopicDataEventNrCommentText = vmTopicDataEventValue.getNrCommentText();
                        // read vm.topicDataEvent.getValue().userIcon
                        vmTopicDataEventUserIcon = vmTopicDataEventValue.getUserIcon();
                        // read vm.topicDataEvent.getValue().nrIsFavor
                        vmTopicDataEventNrIsFavor = vmTopicDataEventValue.getNrIsFavor();
                        // read vm.topicDataEvent.getValue().nrFavorText
                        vmTopicDataEventNrFavorText = vmTopicDataEventValue.getNrFavorText();
                    }


                    // read vm.topicDataEvent.getValue() != null
                    vmTopicDataEventDataExists = (vmTopicDataEventValue) != (null);
            }
            // Listeners depend only on the view model itself, so only bits 0x8 and 0x10 matter
            // here.
            if ((dirtyFlags & 0x18L) != 0) {



                    // With a null view model these locals stay null, and setOnClick is given null
                    // listeners. Otherwise each cached listener is created on first use and then
                    // only pointed at the new view model by setValue, which returns the listener
                    // itself for a non-null view model.
                    if (vm != null) {
                        // read (vm).onMoreClick(ibHdMore)
                        vmOnMoreClickAndroidViewViewOnClickListener = (((mVmOnMoreClickAndroidViewViewOnClickListener == null) ? (mVmOnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnMoreClickAndroidViewViewOnClickListener).setValue(vm));
                        // read (vm).onUserInfoClick(hdAvatar)
                        vmOnUserInfoClickAndroidViewViewOnClickListener = (((mVmOnUserInfoClickAndroidViewViewOnClickListener == null) ? (mVmOnUserInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnUserInfoClickAndroidViewViewOnClickListener).setValue(vm));
                        // read (vm).onFollowClick(tvHdFollw)
                        vmOnFollowClickAndroidViewViewOnClickListener = (((mVmOnFollowClickAndroidViewViewOnClickListener == null) ? (mVmOnFollowClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnFollowClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // 0x1a combines the follow-state bit 0x2 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (vm != null) {
                        // read vm.followState
                        vmFollowState = vm.getFollowState();
                    }
                    // The registration comes before the value is read, so later follow-state
                    // changes reach onFieldChange slot 1; safeUnbox then turns a missing LiveData
                    // or a null value into false.
                    updateLiveDataRegistration(1, vmFollowState);


                    // read vm.followState.getValue()
                    vmFollowStateValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFollowState != null ? vmFollowState.getValue() : null);
            }
            // 0x1c pairs the visibility bit 0x4 with 0x8 and 0x10; a null view model or value
            // yields false, as for the follow state.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (vm != null) {
                        // read vm.showFollowView
                        vmShowFollowView = vm.getShowFollowView();
                    }
                    updateLiveDataRegistration(2, vmShowFollowView);


                    // read vm.showFollowView.getValue()
                    vmShowFollowViewValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowFollowView != null ? vmShowFollowView.getValue() : null);
            }
        }
        // The view writes use the same masks as the reads above, so each view is touched only when
        // the values it shows may have changed. The visibility of both the avatar and the name
        // follows whether a topic value exists.
        if ((dirtyFlags & 0x19L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindCircleAvatar(this.hdAvatar, vmTopicDataEventUserIcon);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.hdAvatar, vmTopicDataEventDataExists);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindSelect(this.ivActFavor, vmTopicDataEventNrIsFavor);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindSelect(this.ivActLike, vmTopicDataEventNrIsLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActComment, vmTopicDataEventNrCommentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActFavor, vmTopicDataEventNrFavorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActLike, vmTopicDataEventNrLikeText);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvHdName, vmTopicDataEventDataExists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdName, vmTopicDataEventUserNickName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The avatar and the name share one listener, so a click on either forwards to
            // onUserInfoClick.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.hdAvatar, vmOnUserInfoClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.ibHdMore, vmOnMoreClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvHdFollw, vmOnFollowClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvHdName, vmOnUserInfoClickAndroidViewViewOnClickListener);
        }
        // The visibility and the follow state of tvHdFollw are applied in separate blocks, so a
        // follow-state change alone does not re-run the visibility adapter.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvHdFollw, vmShowFollowViewValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setFollowState(this.tvHdFollw, vmFollowStateValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue replaces it on each rebind.
         */
        private com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller set no listener at all, rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onMoreClick.
            this.value.onMoreClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, the avatar or the name, on to onUserInfoClick.
            this.value.onUserInfoClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked follow view on to onFollowClick.
            this.value.onFollowClick(arg0); 
        }
    }
}
