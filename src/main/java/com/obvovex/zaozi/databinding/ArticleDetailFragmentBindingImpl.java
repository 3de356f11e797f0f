/*
 * Binds an ArticleDetailVM to the article detail screen by pushing its LiveData onto the views:
 * the article data, the follow state and the follow-button visibility. Its click handlers go onto
 * the header avatar, the name, the follow and more buttons, and the like, favor and comment
 * counters. Each input sets one bit in mDirtyFlags: 0x1 for data, 0x2 for follow state, 0x4 for
 * follow visibility, 0x8 for the view model and 0x10 for everything. requestRebind then leads to
 * executeBindings, which reads and clears the bits under the lock and reruns only the view updates
 * whose mask overlaps them. The three LiveData are watched as local fields 0–2, and their changes
 * come back through onFieldChange.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.core.mvvm.BindingAdaptersKt;
import com.obvovex.zaozi.R;

public class ArticleDetailFragmentBindingImpl extends ArticleDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag. The numbers are their slots in
        // the 16-entry array that mapBindings fills and the constructor casts; for example,
        // refresh_layout lands in slot 11 and is passed on as the CommentListLayout.
        sViewsWithIds.put(R.id.title_bar_back, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.tv_add_comment, 12);
        sViewsWithIds.put(R.id.nr_ft_act_like, 13);
        sViewsWithIds.put(R.id.nr_ft_act_favor, 14);
        sViewsWithIds.put(R.id.iv_act_comment, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mVmOnMoreClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmOnFollowClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOnUserClickAndroidViewViewOnClickListener;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first pass. The
     * constructor's invalidateAll then narrows the value to 0x10, which every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public ArticleDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once and collects 16 views into an array, indexed by binding tag for bound
        // views and by sViewsWithIds for the rest, before the private constructor hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ArticleDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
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
        // Clears the tags that mapBindings used to find these bound views, so the views' tags are
        // free again.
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
        // Links the root view to this binding object so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already makes every block in
                // executeBindings run.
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
        // Id 5 is the same id that setVm reports through notifyPropertyChanged. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all four masks, so a new view model re-reads every LiveData,
            // re-registers the observers and rebuilds the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true reports
        // that the change needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataEvent((androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.article.VArticleDetail>) object, fieldId);
            case 1 :
                return onChangeVmFollowState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowFollowView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataEvent(androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.article.VArticleDetail> VmDataEvent, int fieldId) {
        // Only fieldId 0 marks the data dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFollowState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFollowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowFollowView(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowFollowView, int fieldId) {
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
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDataEventNrScanText = null;
        com.obvovex.zaozi.ui.cmty.article.VArticleDetail vmDataEventValue = null;
        boolean vmDataEventValueNrIsLike = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFollowState = null;
        androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.article.VArticleDetail> vmDataEvent = null;
        boolean vmDataEventValueNrIsFavor = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowFollowView = null;
        java.lang.String vmDataEventValueAuthorIcon = null;
        java.lang.String vmDataEventValueNrLikeText = null;
        java.lang.String vmDataEventNrFavorText = null;
        boolean vmDataEventValueIsNotNull = false;
        java.lang.String vmDataEventValueAuthorName = null;
        boolean vmFollowStateValue = false;
        boolean vmShowFollowViewValue = false;
        // mVm is read once, so the whole pass works from a single view model even if setVm runs
        // meanwhile.
        com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM vm = mVm;
        OnClickListenerImpl vmOnMoreClickListener = null;
        OnClickListenerImpl1 vmOnFollowClickListener = null;
        OnClickListenerImpl2 vmOnUserClickListener = null;

        // Mask 0x18 (vm or all): the listeners depend only on which view model is bound.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null view model the three listeners stay null and are handed to
                // setOnClick as null.
                if (vm != null) {
                    // read vm::onMoreClick
                    vmOnMoreClickListener = getVmOnMoreClickAndroidViewViewOnClickListener(vm);
                    // read vm::onFollowClick
                    vmOnFollowClickListener = getVmOnFollowClickAndroidViewViewOnClickListener(vm);
                    // read vm::onUserClick
                    vmOnUserClickListener = getVmOnUserClickAndroidViewViewOnClickListener(vm);
                }
        }
        // Mask 0x19 covers data, vm or all. When the LiveData has no value, every text becomes
        // null and the three booleans become false, so the avatar and name get false from
        // bindVisibleOrGone.
        if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.dataEvent
                    vmDataEvent = vm.getDataEvent();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when that is
                // null, so a later setValue reaches onChangeVmDataEvent.
                updateLiveDataRegistration(0, vmDataEvent);

                // read vm.dataEvent.getValue()
                vmDataEventValue = (vmDataEvent != null) ? vmDataEvent.getValue() : null;

                // read vm.dataEvent.getValue()?.nrScanText
                vmDataEventNrScanText = (vmDataEventValue != null) ? vmDataEventValue.getNrScanText() : null;
                // read vm.dataEvent.getValue()?.nrFavorText
                vmDataEventNrFavorText = (vmDataEventValue != null) ? vmDataEventValue.getNrFavorText() : null;
                // read vm.dataEvent.getValue()?.nrIsLike ?: false
                vmDataEventValueNrIsLike = (vmDataEventValue != null) ? vmDataEventValue.getNrIsLike() : false;
                // read vm.dataEvent.getValue()?.authorIcon
                vmDataEventValueAuthorIcon = (vmDataEventValue != null) ? vmDataEventValue.getAuthorIcon() : null;
                // read vm.dataEvent.getValue()?.nrLikeText
                vmDataEventValueNrLikeText = (vmDataEventValue != null) ? vmDataEventValue.getNrLikeText() : null;
                // read vm.dataEvent.getValue()?.authorName
                vmDataEventValueAuthorName = (vmDataEventValue != null) ? vmDataEventValue.getAuthorName() : null;
                // read vm.dataEvent.getValue()?.nrIsFavor ?: false
                vmDataEventValueNrIsFavor = (vmDataEventValue != null) ? vmDataEventValue.getNrIsFavor() : false;
                // read vm.dataEvent.getValue() != null
                vmDataEventValueIsNotNull = (vmDataEventValue) != (null);
        }
        // Mask 0x1a covers follow state, vm or all.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.followState
                    vmFollowState = vm.getFollowState();
                }
                updateLiveDataRegistration(1, vmFollowState);

                // read vm.followState.getValue()
                vmFollowStateValue = androidx.databinding.ViewDataBinding.safeUnbox((vmFollowState != null) ? vmFollowState.getValue() : null);
        }
        // Mask 0x1c covers follow visibility, vm or all.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.showFollowView
                    vmShowFollowView = vm.getShowFollowView();
                }
                updateLiveDataRegistration(2, vmShowFollowView);

                // read vm.showFollowView.getValue()
                vmShowFollowViewValue = androidx.databinding.ViewDataBinding.safeUnbox((vmShowFollowView != null) ? vmShowFollowView.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The unqualified BindingAdaptersKt here is the imported com.obvovex.core.mvvm one.
            // The click and follow-state adapters below are called on com.obvovex.zaozi.bindings
            // by full name.
            BindingAdaptersKt.bindCircleAvatar(this.hdAvatar, vmDataEventValueAuthorIcon);
            BindingAdaptersKt.bindVisibleOrGone(this.hdAvatar, vmDataEventValueIsNotNull);
            BindingAdaptersKt.bindSelect(this.ivActFavor, vmDataEventValueNrIsFavor);
            BindingAdaptersKt.bindSelect(this.ivActLike, vmDataEventValueNrIsLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActComment, vmDataEventNrScanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActFavor, vmDataEventNrFavorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActLike, vmDataEventValueNrLikeText);
            BindingAdaptersKt.bindVisibleOrGone(this.tvHdName, vmDataEventValueIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHdName, vmDataEventValueAuthorName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The avatar and the name share one listener, so both route to onUserClick.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.hdAvatar, vmOnUserClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.ibHdMore, vmOnMoreClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvHdFollw, vmOnFollowClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvHdName, vmOnUserClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The visibility and the follow state of tvHdFollw are kept in separate blocks, so a
            // change to one of them does not rerun the other.
            BindingAdaptersKt.bindVisibleOrGone(this.tvHdFollw, vmShowFollowViewValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setFollowState(this.tvHdFollw, vmFollowStateValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model the click is forwarded to; it is repointed on each rebind instead of
         * creating a new listener.
         */
        private com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
            this.value = value;
            // Returning null for a null view model makes the caller install no listener rather
            // than one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMoreClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onFollowClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFollowClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onUserClick, and used for both the avatar and the name.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onUserClick(arg0);
        }
    }
    // Getter for listeners for bindings
    private OnClickListenerImpl getVmOnMoreClickAndroidViewViewOnClickListener(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
        // Creates the listener on first use and reuses it afterwards, pointing it at the current
        // view model. The result is null when value is null.
        OnClickListenerImpl Obj = mVmOnMoreClickAndroidViewViewOnClickListener;
        mVmOnMoreClickAndroidViewViewOnClickListener = (Obj == null) ? new OnClickListenerImpl() : Obj;
        return mVmOnMoreClickAndroidViewViewOnClickListener.setValue(value);
    }
    // Getter for listeners for bindings
    private OnClickListenerImpl1 getVmOnFollowClickAndroidViewViewOnClickListener(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
        // Lazily creates and reuses the follow listener in the same way as the more-click getter.
        OnClickListenerImpl1 Obj = mVmOnFollowClickAndroidViewViewOnClickListener;
        mVmOnFollowClickAndroidViewViewOnClickListener = (Obj == null) ? new OnClickListenerImpl1() : Obj;
        return mVmOnFollowClickAndroidViewViewOnClickListener.setValue(value);
    }
    // Getter for listeners for bindings
    private OnClickListenerImpl2 getVmOnUserClickAndroidViewViewOnClickListener(com.obvovex.zaozi.ui.cmty.article.ArticleDetailVM value) {
        // Lazily creates and reuses the user listener; the one instance is set on two views.
        OnClickListenerImpl2 Obj = mVmOnUserClickAndroidViewViewOnClickListener;
        mVmOnUserClickAndroidViewViewOnClickListener = (Obj == null) ? new OnClickListenerImpl2() : Obj;
        return mVmOnUserClickAndroidViewViewOnClickListener.setValue(value);
    }
}
