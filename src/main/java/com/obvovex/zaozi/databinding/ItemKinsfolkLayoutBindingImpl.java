/*
 * Binds a KinsfolkAModel to a row of seven views: a circular avatar, two plain text labels, a text
 * view shown only when personalIdentification is true, and two texts filled from string resources
 * with the visit count and access time. setData stores the model, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the dirty
 * bits under the object lock and, if either bit is set, reads each model property once and writes
 * all six child views. A null model leaves every read value null or false, so the texts and avatar
 * get null and the indicator is GONE.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvovex.core.mvvm.BindingAdaptersKt;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.baby.model.KinsfolkAModel;

public class ItemKinsfolkLayoutBindingImpl extends ItemKinsfolkLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so the layout includes no other layouts and no view is looked up
        // by id; mapBindings finds all seven views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ItemKinsfolkLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns seven slots: index 0 is the root
        // LinearLayout and 1 to 6 are the bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemKinsfolkLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: changes inside the model are not observed, and only
        // setData or invalidateAll triggers a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag after capture leaves the view without the binding tag mapBindings used
        // to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh; assigning rather than OR-ing replaces the
                // all-ones start value, so only known bits remain.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from setData or invalidateAll, means executeBindings has not yet
            // consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id setData reports through notifyPropertyChanged, is
        // accepted; an object of another type throws ClassCastException at the cast, and other ids
        // return false without changing state.
        if (1 == variableId) {
            setData((KinsfolkAModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable KinsfolkAModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so a full refresh queued earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the same lock that setData and invalidateAll use
            // means a change made during this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataPersonalIdentificationViewGONEViewVISIBLE = 0;
        KinsfolkAModel data = mData;
        java.lang.String dataAccessTime = null;
        java.lang.String dataRoleName = null;
        java.lang.Boolean dataPersonalIdentification = null;
        boolean safeUnboxDataPersonalIdentification = false;
        java.lang.Integer dataVisitNum = null;
        java.lang.String dataRelativesNickname = null;
        java.lang.String dataIcon = null;
        java.lang.String accessTimeJavaLangStringDataAccessTime = null;
        java.lang.String visitNumJavaLangStringDataVisitNum = null;

        // Mask 0x3 matches either a new model (0x1) or a full refresh (0x2); with neither set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // The formatting below runs even when data is null, so each string resource is
                // then formatted with a null argument.
                if (data != null) {
                    // read data.accessTime
                    dataAccessTime = data.getAccessTime();
                    // read data.roleName
                    dataRoleName = data.getRoleName();
                    // read data.personalIdentification
                    dataPersonalIdentification = data.getPersonalIdentification();
                    // read data.visitNum
                    dataVisitNum = data.getVisitNum();
                    // read data.relativesNickname
                    dataRelativesNickname = data.getRelativesNickname();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
            // read String.format(@string/baby_visit_recent_time, data.accessTime)
            accessTimeJavaLangStringDataAccessTime = String.format(mboundView6.getResources().getString(R.string.baby_visit_recent_time), dataAccessTime);
            // read androidx.databinding.ViewDataBinding.safeUnbox(data.personalIdentification)
            safeUnboxDataPersonalIdentification = ViewDataBinding.safeUnbox(dataPersonalIdentification);
            // read String.format(@string/baby_visit_num, data.visitNum)
            visitNumJavaLangStringDataVisitNum = String.format(mboundView5.getResources().getString(R.string.baby_visit_num), dataVisitNum);

            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxDataPersonalIdentification) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read data.personalIdentification ? View.VISIBLE : View.GONE
        dataPersonalIdentificationViewGONEViewVISIBLE = safeUnboxDataPersonalIdentification ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only under the same mask test, so a pass with no dirty bits leaves
            // them untouched.
            BindingAdaptersKt.bindCircleAvatar(this.mboundView1, dataIcon);
            TextViewBindingAdapter.setText(this.mboundView2, dataRoleName);
            TextViewBindingAdapter.setText(this.mboundView3, dataRelativesNickname);
            this.mboundView4.setVisibility(dataPersonalIdentificationViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView5, visitNumJavaLangStringDataVisitNum);
            TextViewBindingAdapter.setText(this.mboundView6, accessTimeJavaLangStringDataAccessTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
