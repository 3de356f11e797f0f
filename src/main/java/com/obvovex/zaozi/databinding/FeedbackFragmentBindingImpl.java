/*
 * Keeps the feedback screen and a FeedbackVM in step in both directions. executeBindings reads the
 * view model's imageTip, contentTip, content and contact LiveData into TextViews and EditTexts,
 * and wraps onCommitClick in a reusable click listener for the commit button. Each observed
 * LiveData is a numbered local field; when one changes, onFieldChange sets its bit in mDirtyFlags
 * and a rebind follows. Going the other way, text watchers on the two EditTexts push what the user
 * types into the content and contact LiveData, whose change then comes back as a dirty bit.
 * setData, invalidateAll and executeBindings share mDirtyFlags under a lock.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class FeedbackFragmentBindingImpl extends FeedbackFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image grid is found by id; the other six views come from binding tags, giving
        // seven slots in all.
        sViewsWithIds.put(R.id.images, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private OnClickListenerImpl mDataCommitClickListenerAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 imageTip, 0x2 contentTip, 0x4 content, 0x8 contact, 0x10 a new data object, 0x20 a
     * full invalidation. Starting with every bit set keeps hasPendingBindings true until the first
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etContact's text changes and copies it into data.contact; it does nothing when
        // data or its contact LiveData is null, so typed text is then kept only in the view.
        @Override
        public void onChange() {
            // Inverse of data.contact
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            // data.contact
            androidx.lifecycle.MutableLiveData<java.lang.String> dataContact = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.contact != null
            boolean dataContactJavaLangObjectNull = false;
            // data
            com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataContact = data.getContact();

                dataContactJavaLangObjectNull = (dataContact) != (null);
                if (dataContactJavaLangObjectNull) {




                    // Setting the value notifies the observer on local field 3, which sets bit 0x8
                    // and leads to a rebind of etContact with that text.
                    dataContact.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same reverse path for etSuggestion: its text goes into data.content, whose change comes
     * back through local field 2 as bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etSuggestionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.content
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSuggestion);
            // localize variables for thread safety
            // data.content
            androidx.lifecycle.MutableLiveData<java.lang.String> dataContent = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.content != null
            boolean dataContentJavaLangObjectNull = false;
            // data
            com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataContent = data.getContent();

                dataContentJavaLangObjectNull = (dataContent) != (null);
                if (dataContentJavaLangObjectNull) {




                    dataContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData, numbered 0 to 3 in the same order as the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCommit.setTag(null);
        this.etContact.setTag(null);
        this.etSuggestion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvImageIndicator.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 so the first pass reads every value and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask used by executeBindings and is the only bit that attaches
                // the text watchers.
                mDirtyFlags = 0x20L;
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
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 is in every mask except the watcher test, so a new view model re-reads and
            // re-registers all four LiveData fields and rebuilds the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change on an observed LiveData to its dirty bit; only fieldId 0, the LiveData
        // value itself, counts, and returning false for anything else means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDataImageTip((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeDataContentTip((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeDataContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataContact((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataImageTip(androidx.lifecycle.LiveData<java.lang.String> DataImageTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContentTip(androidx.lifecycle.LiveData<java.lang.String> DataContentTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContent(androidx.lifecycle.MutableLiveData<java.lang.String> DataContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataContact(androidx.lifecycle.MutableLiveData<java.lang.String> DataContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        androidx.lifecycle.LiveData<java.lang.String> dataImageTip = null;
        androidx.lifecycle.LiveData<java.lang.String> dataContentTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataContent = null;
        java.lang.String dataContentTipGetValue = null;
        java.lang.String dataImageTipGetValue = null;
        java.lang.String dataContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataContact = null;
        com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM data = mData;
        java.lang.String dataContactGetValue = null;
        OnClickListenerImpl dataCommitClickListener = null;

        // 0x3f covers all six bits. Example: after only the contact LiveData changes the flags are
        // 0x8, so just the 0x38 branches run and only etContact is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.imageTip
                        dataImageTip = data.getImageTip();
                    }
                    // Points local field 0 at the current imageTip, or at null when data is null,
                    // so later changes arrive as bit 0x1.
                    updateLiveDataRegistration(0, dataImageTip);


                if (dataImageTip != null) {
                    // read data.imageTip.getValue()
                    dataImageTipGetValue = dataImageTip.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.contentTip
                        dataContentTip = data.getContentTip();
                    }
                    updateLiveDataRegistration(1, dataContentTip);


                if (dataContentTip != null) {
                    // read data.contentTip.getValue()
                    dataContentTipGetValue = dataContentTip.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (data != null) {
                        // read data.content
                        dataContent = data.getContent();
                    }
                    updateLiveDataRegistration(2, dataContent);


                if (dataContent != null) {
                    // read data.content.getValue()
                    dataContentGetValue = dataContent.getValue();
                }
            }
            // The listener object is created once and reused; only the model inside it changes.
            // With null data it is left as it is and the button gets a null listener.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (data != null) {
                        // read data::onCommitClick
                        dataCommitClickListener = (((mDataCommitClickListenerAndroidViewViewOnClickListener == null) ? (mDataCommitClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataCommitClickListenerAndroidViewViewOnClickListener).setValue(data));
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (data != null) {
                        // read data.contact
                        dataContact = data.getContact();
                    }
                    updateLiveDataRegistration(3, dataContact);


                if (dataContact != null) {
                    // read data.contact.getValue()
                    dataContactGetValue = dataContact.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.btnCommit, dataCommitClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContact, dataContactGetValue);
        }
        // Watchers are attached only on a full invalidation, not on every new model, because they
        // read mData at the moment of each edit.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSuggestion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSuggestionandroidTextAttrChanged);
        }
        // Writing content back into etSuggestion after the user typed it supplies the same text
        // the view already holds.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSuggestion, dataContentGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataContentTipGetValue);
        }
        // tvImageIndicator shows imageTip and mboundView1 shows contentTip, each redrawn only by
        // its own bit, by 0x10 or by 0x20.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImageIndicator, dataImageTipGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onCommitClick runs on a click; it is replaced on each rebind that has a
         * non-null model.
         */
        private com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM value) {
            this.value = value;
            // Returning null for a null model means setOnClick receives no listener instead of one
            // holding nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommitClick(arg0);
        }
    }
}
