/*
 * Binds a view made of a root LinearLayout holding a title bar and a WebViewRender, with a
 * RichTextVM as its one variable. The constructor maps the inflated views into a three-slot array,
 * hands the title bar and web view to the superclass and tags the root, then invalidateAll
 * schedules a rebind. setData only stores the model and marks no dirty flag. executeBindings takes
 * and clears the flags without writing any value to a view.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.cmty.article.WebViewRender;
import com.obvovex.zaozi.ui.web.vm.RichTextVM;
import com.obvovex.zaozi.widget.TitleBarView;

public class RichTextFragmentBindingImpl extends RichTextFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor reads from the bindings array: 1
        // becomes the title bar and 2 the web view, while slot 0 holds the root.
        sViewsWithIds.put(R.id.title_bar_view, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RichTextFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RichTextFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed here, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TitleBarView) bindings[1]
            , (WebViewRender) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x2, the flag with no data behind
        // it, so hasPendingBindings reports true until the first executeBindings zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 1 is the only accepted variable and must hold a RichTextVM, or the cast throws
        // ClassCastException; any other id changes nothing and returns false.
        if (1 == variableId) {
            setData((RichTextVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RichTextVM Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
