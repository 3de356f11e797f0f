/*
 * Drives the notification settings switches from a NotificationVM. setData stores the model and
 * sets dirty bit 0x2, a change in the model's isNotificationEnable LiveData arrives through
 * onFieldChange and sets 0x1, and invalidateAll sets 0x4. executeBindings reads that LiveData,
 * registers the observer on it again, and pushes the single Boolean to all six switches: it checks
 * or unchecks the master switch and enables or disables the other five.
 */
package com.obvovex.zaozi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NotificationFragmentBindingImpl extends NotificationFragmentBinding  {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   // views
   @NonNull
   private final android.widget.LinearLayout mboundView0;

   public NotificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
       // Seven slots: the root LinearLayout in slot 0 and the six switches in slots 1 to 6.
       this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }
   private NotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // One local field, slot 0, for the isNotificationEnable LiveData. The slot indexes map 5 to
       // switchAt, 2 to switchCollection, 4 to switchComment, 3 to switchFollow, 6 to
       // switchFollowUser and 1 to switchNotification.
       super(bindingComponent, root, 1
            , (com.obvovex.zaozi.widget.SwitchButton) bindings[5]
            , (com.obvovex.zaozi.widget.SwitchButton) bindings[2]
            , (com.obvovex.zaozi.widget.SwitchButton) bindings[4]
            , (com.obvovex.zaozi.widget.SwitchButton) bindings[3]
            , (com.obvovex.zaozi.widget.SwitchButton) bindings[6]
            , (com.obvovex.zaozi.widget.SwitchButton) bindings[1]
            );
       this.mboundView0 = (android.widget.LinearLayout) bindings[0];
       this.mboundView0.setTag(null);
       this.switchAt.setTag(null);
       this.switchCollection.setTag(null);
       this.switchComment.setTag(null);
       this.switchFollow.setTag(null);
       this.switchFollowUser.setTag(null);
       this.switchNotification.setTag(null);
       setRootTag(root);
       invalidateAll();
   }

   @Override
   public void invalidateAll() {
       synchronized(this) {
               // Bit 0x4 lies inside the 0x7 mask checked in executeBindings, so this forces a
               // full pass.
               mDirtyFlags = 0x4L;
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
       if (1 == variableId) {
           setData((com.obvovex.zaozi.ui.user.setting.vm.NotificationVM) variable);
       }
       else {
           variableSet = false;
       }
           return variableSet;
   }

   @Override
   public void setData(@Nullable com.obvovex.zaozi.ui.user.setting.vm.NotificationVM Data) {
       this.mData = Data;
       synchronized(this) {
                   mDirtyFlags |= 0x2L;
           }
           // Tells observers of this binding that variable id 1 changed before the rebind is
           // requested.
           notifyPropertyChanged(1);
           super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       // localFieldId 0 is the slot registered by updateLiveDataRegistration(0, ...); returning
       // true asks the base class to schedule a rebind.
       switch (localFieldId) {
           case 0 :
               return onChangeDataIsNotificationEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
       }
       return false;
   }
   private boolean onChangeDataIsNotificationEnable(androidx.lifecycle.LiveData<java.lang.Boolean> DataIsNotificationEnable, int fieldId) {
       // fieldId 0 signals that the LiveData value itself changed; any other id is ignored and
       // returns false.
       switch (fieldId) {
           case 0: {
               synchronized(this) {
                   mDirtyFlags |= 0x1L;
               }
               return true;
           }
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
       java.lang.Boolean dataIsNotificationEnableGetValue = null;
       androidx.lifecycle.LiveData<java.lang.Boolean> dataIsNotificationEnable = null;
       com.obvovex.zaozi.ui.user.setting.vm.NotificationVM data = mData;

       // Any of the three bits reruns the whole read, since all six views depend on the same
       // single value.
       if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.isNotificationEnable
                    dataIsNotificationEnable = data.isNotificationEnable();
                }
                // Registering on every pass, even with null, drops the observer on a previous
                // model's LiveData, so replacing the model stops updates from the old one.
                // LiveData observation only takes effect once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, dataIsNotificationEnable);


                if (dataIsNotificationEnable != null) {
                    // read data.isNotificationEnable.getValue()
                    dataIsNotificationEnableGetValue = dataIsNotificationEnable.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false. So with no model or no value yet, all
            // five switches are disabled and the master switch is unchecked, while a value of true
            // enables the five and checks the master.
            this.switchAt.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(dataIsNotificationEnableGetValue));
            this.switchCollection.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(dataIsNotificationEnableGetValue));
            this.switchComment.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(dataIsNotificationEnableGetValue));
            this.switchFollow.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(dataIsNotificationEnableGetValue));
            this.switchFollowUser.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(dataIsNotificationEnableGetValue));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotification, androidx.databinding.ViewDataBinding.safeUnbox(dataIsNotificationEnableGetValue));
        }
   }
   // dirty flag
   private  long mDirtyFlags = 0xffffffffffffffffL;
   /* flag mapping
       flag 0 (0x1L): data.isNotificationEnable
       flag 1 (0x2L): data
       flag 2 (0x4L): null
   flag mapping end*/
}
