/*
 * Keeps the search layout in step with a ZMRefreshSearchVM in both directions. Changes reach it
 * through setData, through invalidateAll, or through onFieldChange when the observed keyword
 * LiveData, the search-active LiveData or the included binding changes. Each of these sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes the bits and writes only what
 * depends on them: the keyword text and the list's visibility, the cancel text colour, and the
 * model passed to the include. Text typed into the search field flows back through an inverse
 * listener into the keyword LiveData.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvovex.core.databinding.AppRefreshRecyclerLayoutBinding;
import com.obvovex.core.support.search.ZMRefreshSearchVM;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.widget.SearchEditText;

public class SearchCommonLayoutBindingImpl extends SearchCommonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, which contains the
        // app_refresh_recycler_layout include whose binding lands in slot 3. The constructor's
        // casts show that the search field takes slot 1 and the cancel text slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_refresh_recycler_layout"},
            new int[] {3},
            new int[] {R.layout.app_refresh_recycler_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.keywork.getValue()
            //         is data.keywork.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.keywork
            MutableLiveData<String> dataKeywork = null;
            // data
            ZMRefreshSearchVM data = mData;
            // data.keywork != null
            boolean dataKeyworkJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataKeywork = data.getKeywork();

                dataKeyworkJavaLangObjectNull = (dataKeywork) != (null);
                if (dataKeyworkJavaLangObjectNull) {




                    // This write is observed through registration slot 0, so it sets flag 0x1 and
                    // triggers a rebind that writes the same text back into the field.
                    dataKeywork.setValue(callbackArg_0);
                }
            }
        }
    };

    public SearchCommonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchCommonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers the observable slots: 0 is the keyword LiveData, 1 the included
        // binding and 2 the search-active LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (SearchEditText) bindings[1]
            , (AppRefreshRecyclerLayoutBinding) bindings[3]
            , (TextView) bindings[2]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 stands for no data dependency. Only this flag installs the text watcher,
                // and because the masks 0x19, 0x1c and 0x18 all include it, every bound value is
                // recomputed on the next pass.
                mDirtyFlags = 0x10L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings ends by
        // running it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((ZMRefreshSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ZMRefreshSearchVM Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 marks the model itself as changed, which makes the next pass re-read both
            // LiveData fields and hand the new model to the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData changes are only observed while a lifecycle owner is set, so forwarding the
        // owner lets the included layout observe its own LiveData as well.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataKeywork((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeInclude((AppRefreshRecyclerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDataIsSearchActive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataKeywork(MutableLiveData<String> DataKeywork, int fieldId) {
        // fieldId 0 means the whole value changed; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(AppRefreshRecyclerLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSearchActive(LiveData<Boolean> DataIsSearchActive, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataKeyworkGetValue = null;
        ZMRefreshSearchVM data = mData;
        LiveData<Boolean> dataIsSearchActive = null;
        int viewVISIBLEViewGONE = 0;
        boolean dataKeyworkGetValueJavaLangStringEmpty = false;
        boolean dataIsSearchActiveGetValue = false;
        int tvCancelAndroidColorTopicPrimaryColorTvCancelAndroidColorTextColorHint = 0;
        boolean dataKeyworkJavaLangObjectNull = false;
        MutableLiveData<String> dataKeywork = null;

        // 0x1d covers the keyword, search-active, data and null flags. When only the include's 0x2
        // bit is set, all of this is skipped and just the include runs at the end.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.keywork
                        dataKeywork = data.getKeywork();
                    }
                // Registering slot 0 again moves the observer to the current keyword LiveData, or
                // removes it when the model or the field is null.
                updateLiveDataRegistration(0, dataKeywork);

                    if (dataKeywork != null) {
                        // read data.keywork.getValue()
                        dataKeyworkGetValue = dataKeywork.getValue();
                    }


                    // read data.keywork.getValue() != null
                    dataKeyworkJavaLangObjectNull = (dataKeyworkGetValue) != (null);
                // Bits from 0x80 up exist only in the local copy: 0x100 records a non-null keyword
                // and 0x80 a null one, and only 0x100 is tested later.
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataKeyworkJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {



                    if (data != null) {
                        // read data.isSearchActive
                        dataIsSearchActive = data.isSearchActive();
                    }
                // For example, if setData is called with null, dataIsSearchActive stays null and
                // slot 2 stops observing anything.
                updateLiveDataRegistration(2, dataIsSearchActive);


                    // read data.isSearchActive.getValue()
                    dataIsSearchActiveGetValue = ViewDataBinding.safeUnbox(dataIsSearchActive != null ? dataIsSearchActive.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(dataIsSearchActiveGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // safeUnbox turns a missing model, a missing LiveData or a null value into
                    // false, which picks text_color_hint; true picks topic_primary_color.
                    tvCancelAndroidColorTopicPrimaryColorTvCancelAndroidColorTextColorHint = getColorFromResource(tvCancel, (dataIsSearchActiveGetValue ? R.color.topic_primary_color : R.color.text_color_hint));
            }
        }

        // The emptiness test runs only for a non-null keyword: "ab" gives !false, which is true,
        // and "" gives !true, which is false.
        if ((dirtyFlags & 0x100L) != 0) {

                // read !data.keywork.getValue().empty
                dataKeyworkGetValueJavaLangStringEmpty = !(dataKeyworkGetValue != null ? dataKeyworkGetValue.isEmpty() : false);
        }

        if ((dirtyFlags & 0x19L) != 0) {

                // A null keyword forces false here, because the emptiness branch above was
                // skipped.
                if (!dataKeyworkJavaLangObjectNull) {
                    dataKeyworkGetValueJavaLangStringEmpty = false;
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(dataKeyworkGetValueJavaLangStringEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read data.keywork.getValue() != null && !data.keywork.getValue().empty ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((dataKeyworkGetValueJavaLangStringEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both writes share one mask, so the field text and the list's visibility change only
            // when the keyword, the model or the null flag changed.
            TextViewBindingAdapter.setText(this.etSearch, dataKeyworkGetValue);
            this.include.getRoot().setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Because it is guarded by 0x10, the watcher is attached after invalidateAll, not on
            // every keyword change.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The include receives the same model, which may be null, whenever the model changes
            // or on a full invalidation.
            this.include.setData(data);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvCancel.setTextColor(tvCancelAndroidColorTopicPrimaryColorTvCancelAndroidColorTextColorHint);
        }
        // The include's own pending bindings run last, after its new model has been set above.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.keywork
        flag 1 (0x2L): include
        flag 2 (0x4L): data.isSearchActive
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
