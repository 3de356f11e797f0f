/*
 * Connects a layout of a title bar, an edit box and two labels to the LiveData fields of the
 * CommonFullEditPopup held in mData. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads just the affected fields, re-registers their observers and pushes the values into the
 * views. Text typed into etContent flows back into data.content through an inverse listener, so
 * the content is two-way. The count label's visibility depends on two fields, and its maxLength
 * observer is refreshed only while the indicator flag is true.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.BR;

public class CommonEditFullPopupBindingImpl extends CommonEditFullPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Writes the edited text back into data.content
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher attaches it. A null data or a null
            // content LiveData drops the edit silently instead of throwing.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // data.content
            androidx.lifecycle.MutableLiveData<java.lang.String> dataContent = null;
            // data
            com.obvovex.zaozi.widget.popup.CommonFullEditPopup data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataContent = data.getContent();
                // data.content != null
                boolean dataContentJavaLangObjectNull = false;

                dataContentJavaLangObjectNull = (dataContent) != (null);
                if (dataContentJavaLangObjectNull) {
                    // MutableLiveData.setValue must run on the main thread. It also notifies this
                    // binding through field 1, which sets the content bit so the next pass
                    // re-reads it.
                    dataContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CommonEditFullPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of five slots: index 0 is the root
        // LinearLayout and 1 to 4 are the child views cast below. Both tables are null, so no
        // include or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonEditFullPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the count of observed LiveData fields, matching local ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (com.obvovex.zaozi.widget.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBarView.setTag(null);
        this.tvCount.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Without it, no value or text watcher would be applied
        // until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x40 on its own matches every mask in
                // executeBindings, so all fields are read again and the text watcher is attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, for example after a setter ran but before
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false, so the caller knows it was
        // not applied, and no cast is attempted.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.widget.popup.CommonFullEditPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.widget.popup.CommonFullEditPopup Data) {
        // The field is written before the bit is set, so the pass that the rebind triggers sees
        // the new object. Bit 0x20 is in every field mask, so all the LiveData fields are re-read
        // from it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateLiveDataRegistration in executeBindings: 0
        // title, 1 content, 2 maxLength, 3 indicator flag, 4 tip. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataMaxLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataShowMaxIndicatorWhenMaxLengthEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataTipContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataTitle, int fieldId) {
        // LiveData changes arrive with BR._all, so any new title value sets bit 0x1. Other field
        // ids are ignored and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContent(androidx.lifecycle.MutableLiveData<java.lang.String> DataContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMaxLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataMaxLength, int fieldId) {
        // Bit 0x4 falls inside mask 0x6c, so a new length recomputes tvCount's visibility rather
        // than only the length.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowMaxIndicatorWhenMaxLengthEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataShowMaxIndicatorWhenMaxLengthEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTipContent(androidx.lifecycle.MutableLiveData<java.lang.String> DataTipContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
            // data.maxLength.getValue()
        java.lang.Integer dataMaxLengthGetValue = null;
            // data.showMaxIndicatorWhenMaxLengthEnable.getValue()
        java.lang.Boolean dataShowMaxIndicatorWhenMaxLengthEnableGetValue = null;
            // data.maxLength
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataMaxLength = null;
            // data.title.getValue()
        java.lang.String dataGetTitle = null;
            // data
        com.obvovex.zaozi.widget.popup.CommonFullEditPopup data = mData;
            // data.tipContent
        androidx.lifecycle.MutableLiveData<java.lang.String> dataTipContent = null;
            // data.tipContent.getValue()
        java.lang.String dataTipContentGetValue = null;
            // data.content
        androidx.lifecycle.MutableLiveData<java.lang.String> dataContent = null;
            // data.content.getValue()
        java.lang.String dataContentGetValue = null;
            // data.showMaxIndicatorWhenMaxLengthEnable
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataShowMaxIndicatorWhenMaxLengthEnable = null;
            // data.title
        androidx.lifecycle.MutableLiveData<java.lang.String> dataTitle = null;
            // safeUnbox(data.maxLength.getValue())
        int androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValue = 0;
            // safeUnbox(data.showMaxIndicatorWhenMaxLengthEnable.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxDataShowMaxIndicatorWhenMaxLengthEnableGetValue = false;
            // safeUnbox(data.maxLength.getValue()) > 0
        boolean androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValueInt0 = false;

        // Mask 0x7f covers bits 0 to 6. Each nested mask joins one field's bit with 0x20 (new
        // data) and 0x40 (all), for example 0x61 = 0x40 | 0x20 | 0x1 for the title.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        // A null data leaves dataTitle null. Registering null drops the old
                        // observer, and the title is then set to null.
                        if (data != null) {
                            // read data.title
                            dataTitle = data.getTitle();
                        }
                    // Registering again on each pass moves the observer from a replaced LiveData
                    // object to the current one.
                    updateLiveDataRegistration(0, dataTitle);


                        if (dataTitle != null) {
                            // read data.title.getValue()
                            dataGetTitle = dataTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (data != null) {
                            // read data.content
                            dataContent = data.getContent();
                        }
                    updateLiveDataRegistration(1, dataContent);


                        if (dataContent != null) {
                            // read data.content.getValue()
                            dataContentGetValue = dataContent.getValue();
                        }
                }
                // Mask 0x6c joins the indicator bit 0x8 and the maxLength bit 0x4. A change to
                // either re-reads the flag and then picks bit 0x100 or 0x80 for the branch below.
                if ((dirtyFlags & 0x6cL) != 0) {

                        if (data != null) {
                            // read data.showMaxIndicatorWhenMaxLengthEnable
                            dataShowMaxIndicatorWhenMaxLengthEnable = data.getShowMaxIndicatorWhenMaxLengthEnable();
                        }
                    updateLiveDataRegistration(3, dataShowMaxIndicatorWhenMaxLengthEnable);


                        if (dataShowMaxIndicatorWhenMaxLengthEnable != null) {
                            // read data.showMaxIndicatorWhenMaxLengthEnable.getValue()
                            dataShowMaxIndicatorWhenMaxLengthEnableGetValue = dataShowMaxIndicatorWhenMaxLengthEnable.getValue();
                        }
                    // safeUnbox turns a null Boolean into false, so an unset flag hides the count
                    // label.
                    androidxDatabindingViewDataBindingSafeUnboxDataShowMaxIndicatorWhenMaxLengthEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataShowMaxIndicatorWhenMaxLengthEnableGetValue);
                    if(androidxDatabindingViewDataBindingSafeUnboxDataShowMaxIndicatorWhenMaxLengthEnableGetValue) {
                                dirtyFlags |= 0x100L;
                    }
                    else {
                                dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (data != null) {
                            // read data.tipContent
                            dataTipContent = data.getTipContent();
                        }
                    updateLiveDataRegistration(4, dataTipContent);


                        if (dataTipContent != null) {
                            // read data.tipContent.getValue()
                            dataTipContentGetValue = dataTipContent.getValue();
                        }
                }
        }

        // the max length is only observed while the indicator is enabled
        if (((dirtyFlags & 0x100L) != 0)) {

                // This is reached only when the flag was true in this pass. While the flag is
                // false, maxLength is neither read nor re-registered here, and the result stays
                // false.
                if (data != null) {
                    // read data.maxLength
                    dataMaxLength = data.getMaxLength();
                }
            updateLiveDataRegistration(2, dataMaxLength);

                if (dataMaxLength != null) {
                    // read data.maxLength.getValue()
                    dataMaxLengthGetValue = dataMaxLength.getValue();
                }
            // A null Integer unboxes to 0, and 0 > 0 is false, so a missing length hides the label
            // just as a zero one does.
            androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataMaxLengthGetValue);

            androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValue) > (0);
        }

        // Example: flag true with maxLength 200 gives true, and tvCount is shown. Flag true with
        // maxLength 0, or flag false with any length, gives false.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read showMaxIndicatorWhenMaxLengthEnable ? maxLength > 0 : false
                androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValueInt0 = ((androidxDatabindingViewDataBindingSafeUnboxDataShowMaxIndicatorWhenMaxLengthEnableGetValue) ? (androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValueInt0) : (false));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs for new data, new content or a full pass. A null content value is handed to
            // setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, dataContentGetValue);
        }
        // This is attached only on a full pass, because the listener object never changes; setData
        // alone does not attach it again.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The title is null whenever data or its title LiveData is null.
            com.obvovex.zaozi.widget.TitleBarView.setTitleContent(this.titleBarView, dataGetTitle);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // bindVisibleOrGone receives the combined result worked out above, not the raw flag.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.tvCount, androidxDatabindingViewDataBindingSafeUnboxDataMaxLengthGetValueInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives the tip text, which is null when data or tipContent is missing.
            com.obvovex.core.mvvm.BindingAdaptersKt.bindTextWithVisible(this.tvTip, dataTipContentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.content
        flag 2 (0x4L): data.maxLength
        flag 3 (0x8L): data.showMaxIndicatorWhenMaxLengthEnable
        flag 4 (0x10L): data.tipContent
        flag 5 (0x20L): data
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): data.showMaxIndicatorWhenMaxLengthEnable is false
        flag 8 (0x100L): data.showMaxIndicatorWhenMaxLengthEnable is true
    flag mapping end*/
}
