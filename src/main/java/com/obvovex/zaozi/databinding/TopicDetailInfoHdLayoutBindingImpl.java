/*
 * Binds a topic-detail header layout to two variables: a view model that supplies the topic and
 * circle click handlers, and a detail object whose title, topic name, circle name and address fill
 * the text views. Each setter records its variable as a bit in a shared dirty mask and requests a
 * rebind. executeBindings later takes and clears that mask under the object's lock and refreshes
 * only the views tied to the bits it finds. Label visibility is derived from whether the topic and
 * circle ids are empty, and the click listeners are cached in fields and re-pointed at the current
 * view model on each pass.
 */
package com.obvovex.zaozi.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.core.mvvm.BindingAdaptersKt;
import com.obvovex.zaozi.R;

public class TopicDetailInfoHdLayoutBindingImpl extends TopicDetailInfoHdLayoutBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed to their slots 6 to 11 in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.g_banner, 6);
        sViewsWithIds.put(R.id.g_indicator, 7);
        sViewsWithIds.put(R.id.left_gl, 8);
        sViewsWithIds.put(R.id.right_gl, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private TopicDetailInfoHdLayoutBindingImpl.OnClickListenerImpl mVmOnTopicClickAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, created once and reused on later passes so a new view model does
     * not allocate a new listener.
     */
    private TopicDetailInfoHdLayoutBindingImpl.OnClickListenerImpl1 mVmOnCircleClickAndroidViewViewOnClickListener;

    public TopicDetailInfoHdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11, matching the highest slot used in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Each index must match the slot recorded for that view, e.g. g_banner was put at 6 so
     * bindings[6] is cast to Banner; slot 0 is the root ConstraintLayout, which the parent class
     * does not receive.
     */
    private TopicDetailInfoHdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[6]
                , (com.youth.banner.indicator.RectangleIndicator) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (am.widget.wraplayout.WrapLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.lytWrap.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCircle.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTopic.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, yet executeBindings tests the masks 0x5 and 0x6, and 0x4 & 0x5 and 0x4 &
     * 0x6 are both nonzero, so a full invalidate rebinds the click listeners and the data views
     * alike.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidate until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 5 and 1 are the same ids setVm and setData pass to notifyPropertyChanged; any other id
     * returns false, and a value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM) variable);
        }
        else if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.topic.VTopicDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 later selects the listener step through the 0x5 test.
     */
    @Override
    public void setVm(@Nullable com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2 later selects the text and visibility steps through the 0x6 test.
     */
    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.topic.VTopicDetail data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The binding was built with zero local fields, so no observable field can report a change
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a setter that runs during this pass sets
     * fresh bits that schedule another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataCircleName = null;
        java.lang.String dataAddress = null;
        java.lang.String dataTopicName = null;
        java.lang.String dataTopicId = null;
        java.lang.String dataCircleId = null;
        com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM vm = mVm;
        com.obvovex.zaozi.ui.cmty.topic.VTopicDetail data = mData;
        TopicDetailInfoHdLayoutBindingImpl.OnClickListenerImpl vmOnTopicClickAndroidViewViewOnClickListener = null;
        boolean topicVisible = false;
        boolean circleVisible = false;
        boolean topicOrCircleVisible = false;
        boolean locationVisible = false;
        boolean wrapVisible = false;
        TopicDetailInfoHdLayoutBindingImpl.OnClickListenerImpl1 vmOnCircleClickAndroidViewViewOnClickListener = null;

        // Runs on a view model change or a full invalidate; with a null view model both listeners
        // stay null and the label clicks are bound to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm::onTopicClick
                    OnClickListenerImpl vmOnTopicClickAndroidViewViewOnClickListener1 = mVmOnTopicClickAndroidViewViewOnClickListener;
                    if (vmOnTopicClickAndroidViewViewOnClickListener1 == null) {
                        vmOnTopicClickAndroidViewViewOnClickListener1 = new TopicDetailInfoHdLayoutBindingImpl.OnClickListenerImpl();
                        mVmOnTopicClickAndroidViewViewOnClickListener = vmOnTopicClickAndroidViewViewOnClickListener1;
                    }
                    // setValue returns the listener itself for a non-null view model, so the
                    // cached instance now forwards to this view model.
                    vmOnTopicClickAndroidViewViewOnClickListener = vmOnTopicClickAndroidViewViewOnClickListener1.setValue(vm);
                }
                if (vm != null) {
                    // read vm::onCircleClick
                    OnClickListenerImpl1 vmOnCircleClickAndroidViewViewOnClickListener1 = mVmOnCircleClickAndroidViewViewOnClickListener;
                    if (vmOnCircleClickAndroidViewViewOnClickListener1 == null) {
                        vmOnCircleClickAndroidViewViewOnClickListener1 = new TopicDetailInfoHdLayoutBindingImpl.OnClickListenerImpl1();
                        mVmOnCircleClickAndroidViewViewOnClickListener = vmOnCircleClickAndroidViewViewOnClickListener1;
                    }
                    vmOnCircleClickAndroidViewViewOnClickListener = vmOnCircleClickAndroidViewViewOnClickListener1.setValue(vm);
                }

        }
        // Runs on a data change or a full invalidate; null data leaves every string null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.topicId
                    dataTopicId = data.getTopicId();
                    // read data.circleName
                    dataCircleName = data.getCircleName();
                    // read data.topicName
                    dataTopicName = data.getTopicName();
                    // read data.circleId
                    dataCircleId = data.getCircleId();
                    // read data.address
                    dataAddress = data.getAddress();
                }


            // TextUtils.isEmpty treats null and an empty string alike, so null data hides both the
            // topic and the circle label.
            topicVisible = !TextUtils.isEmpty(dataTopicId);
            circleVisible = !TextUtils.isEmpty(dataCircleId);
                if((dirtyFlags & 0x6L) != 0) {
                    if(topicVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Same result as topicVisible || circleVisible; its outcome picks bit 0x10 when a
            // label shows or 0x8 when neither does.
            topicOrCircleVisible = topicVisible ? true : circleVisible;
                if((dirtyFlags & 0x6L) != 0) {
                    if(topicOrCircleVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // the address only matters when neither topic nor circle is shown
        if ((dirtyFlags & 0x8L) != 0) {
            // With topic id "12" and address "x", bit 0x10 is set, this step is skipped and
            // locationVisible stays false; with both ids empty and address "x", bit 0x8 is set and
            // locationVisible becomes true.
            locationVisible = !TextUtils.isEmpty(dataAddress);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The wrapping row shows when a topic or circle label shows, otherwise only when an
            // address exists; with both ids and the address empty it is passed false.
            wrapVisible = topicOrCircleVisible ? true : locationVisible;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                BindingAdaptersKt.bindVisibleOrGone(this.lytWrap, wrapVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircle, dataCircleName);
                BindingAdaptersKt.bindVisibleOrGone(this.tvCircle, circleVisible);
                // The address text goes to its own adapter whether or not locationVisible was
                // computed.
                BindingAdaptersKt.bindTextWithInVisible(this.tvLocation, dataAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, dataTopicName);
                BindingAdaptersKt.bindVisibleOrGone(this.tvTopic, topicVisible);
        }
        // A data change alone does not reach this step, so the listeners keep pointing at the last
        // view model.
        if ((dirtyFlags & 0x5L) != 0) {
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvCircle, vmOnCircleClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvTopic, vmOnTopicClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to; set only through setValue.
         */
        private com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value;
        /**
         * Returning null for a null view model lets the caller hand the view a null listener
         * instead of one that would forward to nothing.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click view to the view model's topic handler.
            this.value.onTopicClick(view); 
        }
    }
    /**
     * Same as OnClickListenerImpl but forwards to the circle handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCircleClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): topic and circle both hidden
        flag 4 (0x10L): topic or circle shown
        flag 5 (0x20L): topic hidden
        flag 6 (0x40L): topic shown
    flag mapping end*/
}
