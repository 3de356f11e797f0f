/*
 * Binds a layout whose only bound view is the root LinearLayout and which holds one NightModeVM
 * variable. The public constructor locates the views and the private one stores the root and marks
 * a full rebind pending. executeBindings then only clears the dirty bits, because no view here
 * reads the model.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NightModelFragmentBindingImpl extends NightModelFragmentBinding  {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   // views
   @NonNull
   private final android.widget.LinearLayout mboundView0;

   public NightModelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
       // mapBindings walks the inflated tree and returns one slot per bound view; the count 1
       // means only the root, in slot 0.
       this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }
   private NightModelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // Zero local fields means no observable values are watched, so onFieldChange never has
       // anything to report.
       super(bindingComponent, root, 0
            );
       this.mboundView0 = (android.widget.LinearLayout) bindings[0];
       this.mboundView0.setTag(null);
       setRootTag(root);
       invalidateAll();
   }

   @Override
   public void invalidateAll() {
       synchronized(this) {
               // Assigning bit 0x2 outright, rather than or-ing it in, marks a full rebind; any
               // nonzero value makes hasPendingBindings return true.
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
       // Only variable id 1 is accepted; any other id returns false so the caller can tell the
       // variable was not applied.
       if (1 == variableId) {
           setData((com.obvovex.zaozi.ui.user.setting.vm.NightModeVM) variable);
       }
       else {
           variableSet = false;
       }
           return variableSet;
   }

   @Override
   public void setData(@Nullable com.obvovex.zaozi.ui.user.setting.vm.NightModeVM Data) {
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
           // The flags are copied and cleared under the lock, so a change that arrives during a
           // pass sets fresh bits for the next pass instead of being lost.
           dirtyFlags = mDirtyFlags;
           mDirtyFlags = 0;
       }
   }
   // dirty flag
   private  long mDirtyFlags = 0xffffffffffffffffL;
}
