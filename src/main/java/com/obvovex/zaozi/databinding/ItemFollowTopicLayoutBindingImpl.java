/*
 * Fills the follow-topic row from a FollowTopicAModel using a bitmask of pending changes. The
 * constructor locates the views by their slot in the inflated tree. setData and invalidateAll only
 * set mask bits and request a rebind. executeBindings later takes and clears the mask under the
 * object lock, reads cover, name and follow flag from the model, and writes them to the views. Bit
 * 0x1 marks a model change, 0x2 a full refresh, and 0x4 or 0x8 the branch the follow flag took.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class ItemFollowTopicLayoutBindingImpl extends ItemFollowTopicLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the tv_count id to slot 4 of the bindings array so mapBindings can find that view
        // by id; the other slots are filled from views matched by their binding tags.
        sViewsWithIds.put(R.id.tv_count, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFollowTopicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns a five-slot array (indices 0 to 4),
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFollowTopicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 1 is the cover, 4 the count, 3 the follow label, 2 the name and 0
        // the ConstraintLayout root. A mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.obvovex.zaozi.widget.KeyWordsTextView) bindings[2]
            );
        // The tags were only needed to locate the views, so they are cleared once the views are
        // found.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so that binding the same view again returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. 0x2 alone still passes the 0x3 test
                // in executeBindings (0x2 & 0x3 = 2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id is ignored and reported as false. A
        // value of the wrong type throws ClassCastException in the cast.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so it cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for variable id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and nothing can mark this
        // binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A change made during the pass sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataAttentionTopicFlag = false;
        java.lang.String dataCoverPic = null;
        java.lang.String followTvLjavaLangStringText = null;
        com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel data = mData;
        java.lang.String dataTopicName = null;
        android.content.res.Resources ivCoverAndroidResourcesGetResourcesRoot = null;

        // Entered for a model change or a full refresh. For example, after invalidateAll the mask
        // is 0x2, and 0x2 & 0x3 = 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the flag stays false and the cover and name stay null, so the
            // follow label shows text_follow.
            if (data != null) {
                // read data.attentionTopicFlag
                dataAttentionTopicFlag = data.getAttentionTopicFlag();
                // read data.coverPic
                dataCoverPic = data.getCoverPic();
                // read data.topicName
                dataTopicName = data.getTopicName();
            }


            // Records the follow-flag branch in the local copy of the mask: 0x8 when followed, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAttentionTopicFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ivCover.getResources()
                ivCoverAndroidResourcesGetResourcesRoot = ivCover.getResources();


                // read data.attentionTopicFlag ? @string/text_followed : @string/text_follow
                followTvLjavaLangStringText = ((dataAttentionTopicFlag) ? (tvFollow.getResources().getString(R.string.text_followed)) : (tvFollow.getResources().getString(R.string.text_follow)));
        }
        // Writes a rounded cover with radius round_radius_4dp in pixels, the follow text, the
        // follow label's selected state from the flag, and the topic name.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obvovex.core.mvvm.BindingAdaptersKt.bindRoundedImage(this.ivCover, dataCoverPic, null, ivCoverAndroidResourcesGetResourcesRoot.getDimension(R.dimen.round_radius_4dp));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, followTvLjavaLangStringText);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindSelect(this.tvFollow, dataAttentionTopicFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTopicName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.attentionTopicFlag false
        flag 3 (0x8L): data.attentionTopicFlag true
    flag mapping end*/
}
