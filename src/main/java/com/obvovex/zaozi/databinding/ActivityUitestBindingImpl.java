/*
 * Wires the eight test buttons to a UITestVM. setData stores the value, flags bit 0x1 and queues a
 * rebind; executeBindings then gives each button a listener that forwards the click to one
 * UITestVM handler. Each listener object is created once per binding and reused, with setValue
 * swapping in the current data on every pass. All nine views, the root LinearLayout and the
 * buttons, come from layout tags into a nine-slot array. No field of data is observed, so only
 * setData or invalidateAll causes a rebind.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.ui.UITestVM;

/**
 * One button per UITestVM handler, in slots 1 to 8: onEvalResultClick, onCircleSquareClick, onCircleTopicClick, onCircleArticleClick, onCircleArticleListClick, onEvalQuestionClick, onCmtyHomeClick, onCmtyTagClick.
 */
public class ActivityUitestBindingImpl extends ActivityUitestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through a layout tag, never by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mDataOnEvalResultClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mDataOnCircleSquareClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mDataOnCircleTopicClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mDataOnCircleArticleClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mDataOnCircleArticleListClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mDataOnEvalQuestionClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mDataOnCmtyHomeClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mDataOnCmtyTagClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUitestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the buttons at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUitestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 because no observable field is registered.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the layout's binding marker from the view once it has been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With data still null, that pass sets every button's listener
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the refresh-all bit; under the 0x3 mask in executeBindings it makes every
            // button's listener be set again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a change has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is this binding's id for data; any other id returns false.
        if (1 == variableId) {
            setData((UITestVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable UITestVM Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2, so a refresh-all is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks on this binding that property 1 changed.
        notifyPropertyChanged(1);
        // Queues executeBindings rather than running it now, so several setters in a row cost only
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset the mask under the lock, so a setData arriving during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every listener in this pass gets the same object.
        UITestVM data = mData;
        android.view.View.OnClickListener dataOnEvalResultClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataOnCircleSquareClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataOnCircleTopicClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataOnCircleArticleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataOnCircleArticleListClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataOnEvalQuestionClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataOnCmtyHomeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataOnCmtyTagClickAndroidViewViewOnClickListener = null;

        // Runs on bit 0x1 (data set) or 0x2 (refresh all). For example, the 0x2 from invalidateAll
        // gives 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null data leaves every listener null, which clears the buttons' click handlers.
            if (data != null) {
                // read data::onEvalResultClick
                dataOnEvalResultClickAndroidViewViewOnClickListener = (((mDataOnEvalResultClickAndroidViewViewOnClickListener == null) ? (mDataOnEvalResultClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnEvalResultClickAndroidViewViewOnClickListener).setValue(data));
                // read data::onCircleSquareClick
                dataOnCircleSquareClickAndroidViewViewOnClickListener = (((mDataOnCircleSquareClickAndroidViewViewOnClickListener == null) ? (mDataOnCircleSquareClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataOnCircleSquareClickAndroidViewViewOnClickListener).setValue(data));
                // read data::onCircleTopicClick
                dataOnCircleTopicClickAndroidViewViewOnClickListener = (((mDataOnCircleTopicClickAndroidViewViewOnClickListener == null) ? (mDataOnCircleTopicClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataOnCircleTopicClickAndroidViewViewOnClickListener).setValue(data));
                // read data::onCircleArticleClick
                dataOnCircleArticleClickAndroidViewViewOnClickListener = (((mDataOnCircleArticleClickAndroidViewViewOnClickListener == null) ? (mDataOnCircleArticleClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataOnCircleArticleClickAndroidViewViewOnClickListener).setValue(data));
                // read data::onCircleArticleListClick
                dataOnCircleArticleListClickAndroidViewViewOnClickListener = (((mDataOnCircleArticleListClickAndroidViewViewOnClickListener == null) ? (mDataOnCircleArticleListClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDataOnCircleArticleListClickAndroidViewViewOnClickListener).setValue(data));
                // read data::onEvalQuestionClick
                dataOnEvalQuestionClickAndroidViewViewOnClickListener = (((mDataOnEvalQuestionClickAndroidViewViewOnClickListener == null) ? (mDataOnEvalQuestionClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mDataOnEvalQuestionClickAndroidViewViewOnClickListener).setValue(data));
                // read data::onCmtyHomeClick
                dataOnCmtyHomeClickAndroidViewViewOnClickListener = (((mDataOnCmtyHomeClickAndroidViewViewOnClickListener == null) ? (mDataOnCmtyHomeClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mDataOnCmtyHomeClickAndroidViewViewOnClickListener).setValue(data));
                // read data::onCmtyTagClick
                dataOnCmtyTagClickAndroidViewViewOnClickListener = (((mDataOnCmtyTagClickAndroidViewViewOnClickListener == null) ? (mDataOnCmtyTagClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mDataOnCmtyTagClickAndroidViewViewOnClickListener).setValue(data));
            }
        }
        // Same mask as above, so whatever was computed there is applied, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            // Button order follows the slot list in the class comment: slot 1 gets
            // onEvalResultClick and slot 8 gets onCmtyTagClick.
            this.mboundView1.setOnClickListener(dataOnEvalResultClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(dataOnCircleSquareClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(dataOnCircleTopicClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(dataOnCircleArticleClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(dataOnCircleArticleListClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(dataOnEvalQuestionClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(dataOnCmtyHomeClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(dataOnCmtyTagClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The data whose handler runs on a click; it is replaced each time setValue is called.
         */
        private UITestVM value;
        /**
         * Returns this for non-null data and null otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler. The seven classes below differ only in which
            // handler they call.
            this.value.onEvalResultClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * Same role as value in OnClickListenerImpl, for button 2.
         */
        private UITestVM value;
        public OnClickListenerImpl1 setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCircleSquareClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private UITestVM value;
        /**
         * Returns null for null data, the same as the other setValue methods.
         */
        public OnClickListenerImpl2 setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCircleTopicClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private UITestVM value;
        public OnClickListenerImpl3 setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCircleArticleClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private UITestVM value;
        public OnClickListenerImpl4 setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCircleArticleListClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private UITestVM value;
        public OnClickListenerImpl5 setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Button 6's handler.
            this.value.onEvalQuestionClick(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private UITestVM value;
        public OnClickListenerImpl6 setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Button 7's handler.
            this.value.onCmtyHomeClick(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private UITestVM value;
        public OnClickListenerImpl7 setValue(UITestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Button 8's handler, the last of the eight.
            this.value.onCmtyTagClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
