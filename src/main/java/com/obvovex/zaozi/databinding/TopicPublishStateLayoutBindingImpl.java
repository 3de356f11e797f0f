/*
 * Fills the publish-state layout from one TopicPublishEvent. setData stores the event, sets bit
 * 0x1 in the dirty mask and requests a rebind. executeBindings then takes and clears the mask
 * under lock, and if the data bit or the full-invalidate bit 0x2 is set it copies the event's
 * image url, visibility, progress text, progress value, progress visibility and title onto the
 * views.
 */
package com.obvovex.zaozi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.core.mvvm.BindingAdaptersKt;
import com.obvovex.zaozi.R;

public class TopicPublishStateLayoutBindingImpl extends TopicPublishStateLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The image card has an id but no binding expression; it sits in slot 5.
        sViewsWithIds.put(R.id.g_image, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TopicPublishStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 2, a text view with no public field in the parent class, is kept here as mboundView2
     * and receives the progress text.
     */
    private TopicPublishStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 & 0x3 is nonzero, so a full invalidate refreshes every view in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is also the id setData passes to notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent data) {
        this.mData = data;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings pass read the event again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a concurrent setData mark a new pass instead of
        // being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataProgressText = null;
        com.obvovex.zaozi.ui.cmty.publish.task.TopicPublishEvent data = mData;
        boolean dataVisibility = false;
        java.lang.String dataTitle = null;
        int dataProgressVisibility = 0;
        java.lang.String dataImageUrl = null;
        int dataProcess = 0;

        // With null data every value keeps its default: null strings, false visibility, progress 0
        // and visibility int 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.progressText
                    dataProgressText = data.getProgressText();
                    // read data.visibility
                    dataVisibility = data.getVisibility();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.process
                    dataProcess = data.getProcess();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.progressVisibility
                    dataProgressVisibility = data.getProgressVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is passed as null.
            BindingAdaptersKt.bindImage(this.ivImage, dataImageUrl, (Drawable) null);
            // The whole root follows the event's visibility flag, and null data passes false.
            BindingAdaptersKt.bindVisibleOrGone(this.mboundView0, dataVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataProgressText);
            // ProgressBar clamps the value to its range.
            this.progress.setProgress(dataProcess);
            // The raw int goes straight to setVisibility, so it must be one of the View constants;
            // a null event leaves 0, which equals View.VISIBLE, so the bar shows at progress 0.
            this.progress.setVisibility(dataProgressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
