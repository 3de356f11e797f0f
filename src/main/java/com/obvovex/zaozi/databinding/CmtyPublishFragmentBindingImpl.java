/*
 * Binds the community publish screen's views to a PublishVM. It copies the view model's title,
 * topic, circle and location LiveData values and two tint colours into text views, connects four
 * click targets to view-model methods, and writes edits in the title field back into the title
 * LiveData. mDirtyFlags records what changed: setData, invalidateAll and the LiveData change
 * callbacks set bits under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose mask matches. Each LiveData is observed
 * under a local field id from 0 to 5, and onFieldChange maps that id back to its flag bit.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;

/**
 * Fills the typed view fields held by the superclass (actCommit, etTitle, tvCircle, tvLocation,
 * tvTopic and the others) and adds the two views that only this class uses: the root layout and
 * the remaining-count label.
 */
public class CmtyPublishFragmentBindingImpl extends CmtyPublishFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_images, 7);
        sViewsWithIds.put(R.id.et_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows how many of the 20 allowed title characters remain. It has no id, so it can only be
     * reached through slot 2 of the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mDataOnLocationClickAndroidViewViewOnClickListener;
    /**
     * One listener of each kind is kept per binding and reused on every rebind. setValue points
     * the listener at the current view model, so rebinding does not allocate a new listener each
     * time.
     */
    private OnClickListenerImpl1 mDataOnTopicCategoryClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataOnCircleClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataOnCommitClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etTitle's text changes, once executeBindings has attached the text watcher. It
        // copies the text into data.title and does nothing if there is no view model or its title
        // LiveData is null. While the title LiveData is observed, the new value comes back through
        // onChangeDataTitle and sets bit 0x1, which refreshes the counter.
        @Override
        public void onChange() {
            // Inverse of data.title.getValue()
            //         is data.getTitle().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            // localize variables for thread safety
            // data
            com.obvovex.zaozi.ui.cmty.publish.PublishVM data = mData;
            // data.title
            androidx.lifecycle.MutableLiveData<java.lang.String> dataTitle = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.title != null
            boolean dataTitleJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataTitle = data.getTitle();

                dataTitleJavaLangObjectNull = (dataTitle) != (null);
                if (dataTitleJavaLangObjectNull) {




                    dataTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings is true from the moment of construction.
     * The constructor's invalidateAll then replaces this with 0x80 alone.
     */
    private long mDirtyFlags = -1L;
    public CmtyPublishFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array. Tagged views go in by their
        // tag index, and the two id-only views go in at slots 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CmtyPublishFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData local fields this binding observes, flags 0 to 5. The
        // slots are passed in the superclass's field order, not in slot order: 6, 8, 1, 7, 4, 5,
        // 3.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The binding tags were only needed so mapBindings could find these views, so they are
        // cleared once the views are held in fields.
        this.actCommit.setTag(null);
        this.etTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCircle.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTopic.setTag(null);
        setRootTag(root);
        // Only requests the first full bind. The views show data after executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 on its own is enough for a full refresh, because every mask tested in
                // executeBindings includes it. It is also the only flag that attaches the title
                // text watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is data
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.publish.PublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.publish.PublishVM Data) {
        // Only the flag update is synchronized; the field itself is written outside the lock. Bit
        // 0x40 is in every mask, so a new view model makes the binding read all six LiveData
        // fields again and rebuild the click bindings. notifyPropertyChanged(1) then tells
        // observers of this binding that property 1 changed.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateLiveDataRegistration.
        // Returning true makes the runtime request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataTopicColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataTopic((androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.model.TopicCtgItemAModel>) object, fieldId);
            case 3 :
                return onChangeDataCircleColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataLocation((androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.search.address.PoiAddress.Poi>) object, fieldId);
            case 5 :
                return onChangeDataCircle((androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    private boolean onChangeDataTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        // Only a whole-value change, field id 0, sets bit 0x1. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the title handler, using bit 0x2 for the topic tint.
     */
    private boolean onChangeDataTopicColor(androidx.lifecycle.LiveData<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTopic(androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.model.TopicCtgItemAModel> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCircleColor(androidx.lifecycle.LiveData<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLocation(androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.search.address.PoiAddress.Poi> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only tvCircle's text. The circle tint has its own bit, 0x8.
     */
    private boolean onChangeDataCircle(androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets new bits and gets a later pass of its own, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetValuePoiGetName = null;
        java.lang.CharSequence dataGetValueVCircleGetVName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dataTopicColor = null;
        android.view.View.OnClickListener dataOnCommitClickAndroidViewViewOnClickListener = null;
        int safeUnboxDataTopicColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.model.TopicCtgItemAModel> dataTopic = null;
        int safeUnboxDataCircleColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.search.address.PoiAddress.Poi> dataLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataTitle = null;
        com.obvovex.zaozi.ui.cmty.publish.PublishVM data = mData;
        androidx.lifecycle.LiveData<java.lang.Integer> dataCircleColor = null;
        android.view.View.OnClickListener dataOnTopicCategoryClickAndroidViewViewOnClickListener = null;
        java.lang.String dataGetTitleJavaLangObjectNullDataTitleGetValueLengthInteger = null;
        java.lang.String dataTitleGetValueJavaLangString = null;
        java.lang.String dataGetValueTopicCtgItemAModelGetTopicName = null;
        android.view.View.OnClickListener dataOnCircleClickAndroidViewViewOnClickListener = null;
        com.obvovex.zaozi.model.TopicCtgItemAModel dataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle> dataCircle = null;
        com.obvovex.zaozi.ui.search.address.PoiAddress.Poi dataGetValue1 = null;
        com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle dataGetValue2 = null;
        android.view.View.OnClickListener dataOnLocationClickAndroidViewViewOnClickListener = null;

        // 0xff covers all eight flags, so nothing is read when none of them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is the title bit 0x1 plus data 0x40 plus full invalidate 0x80. Each block
            // below uses the same 0xc0 base with its own field bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Moves the observer for local field 0 to the current title LiveData, or drops
                    // it when the view model or its title is missing, so that later title changes
                    // reach onChangeDataTitle.
                    updateLiveDataRegistration(0, dataTitle);

                    // A missing LiveData or a null value leaves the string null, and the counter
                    // treats that as length 0. For example, null gives "20", "hello" gives "15",
                    // and a 25-character title gives "-5".
                    if (dataTitle != null) {
                        // read data.title.getValue()
                        dataTitleGetValueJavaLangString = dataTitle.getValue();
                    }
                    // characters left of the 20 allowed for the title
                    dataGetTitleJavaLangObjectNullDataTitleGetValueLengthInteger = java.lang.String.valueOf(20 - (dataTitleGetValueJavaLangString != null ? dataTitleGetValueJavaLangString.length() : 0));
            }
            // The listeners are rebuilt only when the view model is set or everything is
            // invalidated. With no view model, all four stay null.
            if ((dirtyFlags & 0xc0L) != 0) {

                // Each cached listener is created on first use and then pointed at the current
                // view model.
                if (data != null) {
                    // read data::onLocationClick
                    dataOnLocationClickAndroidViewViewOnClickListener = (((mDataOnLocationClickAndroidViewViewOnClickListener == null) ? (mDataOnLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnLocationClickAndroidViewViewOnClickListener).setValue(data));
                    // read data::onTopicCategoryClick
                    dataOnTopicCategoryClickAndroidViewViewOnClickListener = (((mDataOnTopicCategoryClickAndroidViewViewOnClickListener == null) ? (mDataOnTopicCategoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataOnTopicCategoryClickAndroidViewViewOnClickListener).setValue(data));
                    // read data::onCircleClick
                    dataOnCircleClickAndroidViewViewOnClickListener = (((mDataOnCircleClickAndroidViewViewOnClickListener == null) ? (mDataOnCircleClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataOnCircleClickAndroidViewViewOnClickListener).setValue(data));
                    // read data::onCommitClick
                    dataOnCommitClickAndroidViewViewOnClickListener = (((mDataOnCommitClickAndroidViewViewOnClickListener == null) ? (mDataOnCommitClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataOnCommitClickAndroidViewViewOnClickListener).setValue(data));
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (data != null) {
                        // read data.topicColor
                        dataTopicColor = data.getTopicColor();
                    }
                    // Observed under local field 1, so a new colour value sets bit 0x2.
                    updateLiveDataRegistration(1, dataTopicColor);

                    // safeUnbox turns a missing LiveData or a null value into 0, so the tint
                    // adapter always receives an int.
                    safeUnboxDataTopicColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataTopicColor != null ? dataTopicColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (data != null) {
                        // read data.topic
                        dataTopic = data.getTopic();
                    }
                    updateLiveDataRegistration(2, dataTopic);

                    // The topic name stays null if the view model, the LiveData or its value is
                    // missing, and tvTopic is then given null text.
                    if (dataTopic != null) {
                        dataGetValue = dataTopic.getValue();
                    }
                    if (dataGetValue != null) {
                        dataGetValueTopicCtgItemAModelGetTopicName = dataGetValue.getTopicName();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.circleColor
                        dataCircleColor = data.getCircleColor();
                    }
                    // Observed under local field 3, so a new colour value sets bit 0x8.
                    updateLiveDataRegistration(3, dataCircleColor);

                    // safeUnbox gives 0 when the circle colour LiveData is missing or its value is
                    // null.
                    safeUnboxDataCircleColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataCircleColor != null ? dataCircleColor.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read data.location
                        dataLocation = data.getLocation();
                    }
                    updateLiveDataRegistration(4, dataLocation);

                    if (dataLocation != null) {
                        // The location name stays null if the LiveData or the Poi value is
                        // missing.
                        dataGetValue1 = dataLocation.getValue();
                    }
                    if (dataGetValue1 != null) {
                        dataGetValuePoiGetName = dataGetValue1.getName();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.circle
                        dataCircle = data.getCircle();
                    }
                    updateLiveDataRegistration(5, dataCircle);

                    if (dataCircle != null) {
                        // The circle name is read as a CharSequence and stays null if the LiveData
                        // or its VCircle value is missing.
                        dataGetValue2 = dataCircle.getValue();
                    }
                    if (dataGetValue2 != null) {
                        dataGetValueVCircleGetVName = dataGetValue2.getVName();
                    }
            }


            // All four click targets are set in one block, because every listener depends only on
            // the 0xc0 bits.
            if ((dirtyFlags & 0xc0L) != 0) {

                com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.actCommit, dataOnCommitClickAndroidViewViewOnClickListener);
                com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvCircle, dataOnCircleClickAndroidViewViewOnClickListener);
                com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvLocation, dataOnLocationClickAndroidViewViewOnClickListener);
                com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.tvTopic, dataOnTopicCategoryClickAndroidViewViewOnClickListener);
            }
            // The title field and the remaining-count label share mask 0xc1, so both follow every
            // title change, including text the user types, which returns through the inverse
            // listener.
            if ((dirtyFlags & 0xc1L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, dataTitleGetValueJavaLangString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetTitleJavaLangObjectNullDataTitleGetValueLengthInteger);
            }
            if ((dirtyFlags & 0x80L) != 0) {

                // The watcher is attached only on a full invalidate, so calling setData with a new
                // view model does not add another watcher. The listener reads mData each time it
                // runs.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTitleandroidTextAttrChanged);
            }
            // tvCircle takes its text from data.circle (0xe0) and its tint from data.circleColor
            // (0xc8). The separate masks mean a colour change does not reset the text.
            if ((dirtyFlags & 0xe0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircle, dataGetValueVCircleGetVName);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                com.obvovex.core.mvvm.BindingAdaptersKt.bindDrawableTintColor(this.tvCircle, safeUnboxDataCircleColorGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, dataGetValuePoiGetName);
            }
            // tvTopic follows the same split: the text comes from topic (0xc4) and the tint from
            // topicColor (0xc2).
            if ((dirtyFlags & 0xc4L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, dataGetValueTopicCtgItemAModelGetTopicName);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                com.obvovex.core.mvvm.BindingAdaptersKt.bindDrawableTintColor(this.tvTopic, safeUnboxDataTopicColorGetValue);
            }
        }
    }
    /**
     * Forwards clicks to the view model given by the latest setValue. setValue returns this
     * listener only for a non-null model; for a null model the caller receives null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.publish.PublishVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.cmty.publish.PublishVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationClick(arg0);
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards clicks to onTopicCategoryClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.publish.PublishVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.cmty.publish.PublishVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTopicCategoryClick(arg0);
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards clicks to onCircleClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.publish.PublishVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.cmty.publish.PublishVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCircleClick(arg0);
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards clicks to onCommitClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.cmty.publish.PublishVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.cmty.publish.PublishVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommitClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.topicColor
        flag 2 (0x4L): data.topic
        flag 3 (0x8L): data.circleColor
        flag 4 (0x10L): data.location
        flag 5 (0x20L): data.circle
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
