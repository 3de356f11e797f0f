/*
 * Keeps the report form in step with a ReportVM. Three LiveData values of the model, imageTip,
 * reasonTitle and reasonSummary, are observed in local slots 0 to 2; their changes and setVm set
 * dirty bits, and executeBindings updates only the views whose bits are set. Text typed into
 * tvReasonSummary flows back into the model through an inverse listener. The commit button
 * forwards clicks to the model's onCommitClick and is enabled only when a title exists and the
 * summary is not empty.
 */
package com.obvovex.zaozi.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class ReportFragmentBindingImpl extends ReportFragmentBinding  {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
       sViewsWithIds.put(R.id.images, 5);
   }
   // views
   @NonNull
   private final android.widget.LinearLayout mboundView0;
   // listeners
   private OnClickListenerImpl mVmOnCommitClickAndroidViewViewOnClickListener;
   // Inverse Binding Event Handlers
       private androidx.databinding.InverseBindingListener tvReasonSummaryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
           @Override
           public void onChange() {
               // Inverse of vm.reasonSummary.getValue()
               //         is vm.getReasonSummary().setValue((java.lang.String) callbackArg_0)
               java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvReasonSummary);
               // mVm != null
               boolean mVmJavaLangObjectNull = false;
               // mVm.getReasonSummary()
               androidx.lifecycle.MutableLiveData<java.lang.String> mVmReasonSummary = null;
               // mVm
               com.obvovex.zaozi.ui.user.sys.ReportVM mVm = ReportFragmentBindingImpl.this.mVm;



               // mVm is read when the edit happens; with no model, or a model whose
               // getReasonSummary returns null, the typed text is simply not stored.
               mVmJavaLangObjectNull = (mVm) != (null);
               if (mVmJavaLangObjectNull) {


                   mVmReasonSummary = mVm.getReasonSummary();

                   mVmJavaLangObjectNull = (mVmReasonSummary) != (null);
                   if (mVmJavaLangObjectNull) {




                       mVmReasonSummary.setValue(((java.lang.String) (callbackArg_0)));
                   }
               }
           }
       };
   // dirty flag
   private  long mDirtyFlags = 0xffffffffffffffffL;
   /* flag mapping
       flag 0 (0x1L): vm.imageTip
       flag 1 (0x2L): vm.reasonTitle
       flag 2 (0x4L): vm.reasonSummary
       flag 3 (0x8L): vm
       flag 4 (0x10L): null
       flag 5 (0x20L): vm.reasonTitle.getValue() == null
       flag 6 (0x40L): vm.reasonTitle.getValue() != null
   flag mapping end*/


   public ReportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
       // Six slots: the root in 0, the four tagged views in 1 to 4, and the images grid in 5.
       this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }
   private ReportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // Three local fields, one per observed LiveData. The slot indexes give btnCommit 4, images
       // 5, tvImageIndicator 3, tvReasonSummary 2 and tvReasonTitle 1.
       super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
       this.btnCommit.setTag(null);
       this.mboundView0 = (android.widget.LinearLayout) bindings[0];
       this.mboundView0.setTag(null);
       this.tvImageIndicator.setTag(null);
       this.tvReasonSummary.setTag(null);
       this.tvReasonTitle.setTag(null);
       setRootTag(root);
       invalidateAll();
   }

   @Override
   public void invalidateAll() {
       synchronized(this) {
               // 0x10 lies inside every mask used in executeBindings, and it is the only bit that
               // attaches the text watcher, so a full invalidation rebinds everything and
               // reattaches the watcher.
               mDirtyFlags = 0x10L;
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
       // Only variable id 5 is accepted; other ids return false.
       if (5 == variableId) {
           setVm((com.obvovex.zaozi.ui.user.sys.ReportVM) variable);
       }
       else {
           variableSet = false;
       }
           return variableSet;
   }

   @Override
   public void setVm(@Nullable com.obvovex.zaozi.ui.user.sys.ReportVM Vm) {
       this.mVm = Vm;
       synchronized(this) {
                   // Bit 0x8 is in every mask except the watcher mask 0x10, so a new model makes
                   // all three LiveData reads and the click listener run again.
                   mDirtyFlags |= 0x8L;
           }
           notifyPropertyChanged(5);
           super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       // Each slot matches an updateLiveDataRegistration call: 0 for imageTip, 1 for reasonTitle,
       // 2 for reasonSummary. A true result schedules a rebind.
       switch (localFieldId) {
           case 0 :
               return onChangeVmImageTip((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
           case 1 :
               return onChangeVmReasonTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
           case 2 :
               return onChangeVmReasonSummary((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
       }
       return false;
   }
   private boolean onChangeVmImageTip(androidx.lifecycle.LiveData<java.lang.String> VmImageTip, int fieldId) {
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
   private boolean onChangeVmReasonTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmReasonTitle, int fieldId) {
       switch (fieldId) {
           case 0: {
               synchronized(this) {
                   mDirtyFlags |= 0x2L;
               }
               return true;
           }
       }
       return false;
   }
   private boolean onChangeVmReasonSummary(androidx.lifecycle.MutableLiveData<java.lang.String> VmReasonSummary, int fieldId) {
       switch (fieldId) {
           case 0: {
               synchronized(this) {
                   mDirtyFlags |= 0x4L;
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
       boolean hasReasonTitle = false;
       boolean vmBooleanTrue = false;
       java.lang.String vmImageTipGetValue = null;
       java.lang.String vmReasonTitleGetValue = null;
       java.lang.String vmReasonSummaryGetValue = null;
       boolean vmReasonSummaryCharSequenceIsEmpty = false;
       boolean vmReasonTitleJavaLangObjectNull = false;
       boolean vmReasonSummaryCharSequenceIsEmptyVmBooleanFalse = false;
       androidx.lifecycle.LiveData<java.lang.String> vmImageTip = null;
       androidx.lifecycle.MutableLiveData<java.lang.String> vmReasonTitle = null;
       androidx.lifecycle.MutableLiveData<java.lang.String> vmReasonSummary = null;
       OnClickListenerImpl vmOnCommitClickAndroidViewViewOnClickListener = null;
       com.obvovex.zaozi.ui.user.sys.ReportVM vm = mVm;
       OnClickListenerImpl vmOnCommitClick = null;

       // 0x1f is any of the five stored bits, so every pass with pending work evaluates the null
       // check on the model.
       if ((dirtyFlags & 0x1fL) != 0) {


            // read vm != null
            vmBooleanTrue = (vm) != (null);


            // 0x1e covers title, summary, model and full invalidation, because the button state
            // needs the title and the summary together.
            if ((dirtyFlags & 0x1eL) != 0) {

                    // read vm != null ? vm.reasonTitle : null
                    if (vmBooleanTrue) {
                        // read vm.reasonTitle
                        vmReasonTitle = vm.getReasonTitle();
                    }
                    // Registering even with null drops the observer on an old model's title, so a
                    // replaced model stops driving this view.
                    updateLiveDataRegistration(1, vmReasonTitle);


                    if (vmReasonTitle != null) {
                        // read vm.reasonTitle.getValue()
                        vmReasonTitleGetValue = vmReasonTitle.getValue();
                    }


                    // read vm.reasonTitle.getValue() != null
                    vmReasonTitleJavaLangObjectNull = (vmReasonTitleGetValue) != (null);
                // Records title presence on the local copy only: 0x40 when the title is non-null,
                // 0x20 when it is null. Only 0x40 leads to the summary emptiness check below, so a
                // null title skips that work.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(vmReasonTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (vm.reasonTitle.getValue() != null) ? 1 : 0
                    hasReasonTitle = vmReasonTitleJavaLangObjectNull ? true : false;
            }
            // 0x19 covers imageTip, the model and full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read vm != null ? vm.imageTip : null
                    if (vmBooleanTrue) {
                        // read vm.imageTip
                        vmImageTip = vm.getImageTip();
                    }
                    updateLiveDataRegistration(0, vmImageTip);


                    if (vmImageTip != null) {
                        // read vm.imageTip.getValue()
                        vmImageTipGetValue = vmImageTip.getValue();
                    }
            }
            // With a null model no listener is prepared and vmOnCommitClick stays null, so null is
            // what setOnClick receives.
            if (((dirtyFlags & 0x18L) != 0) && (vm != null)) {
                vmOnCommitClickAndroidViewViewOnClickListener = mVmOnCommitClickAndroidViewViewOnClickListener;
                if (vmOnCommitClickAndroidViewViewOnClickListener == null) {
                    vmOnCommitClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mVmOnCommitClickAndroidViewViewOnClickListener = vmOnCommitClickAndroidViewViewOnClickListener;
                }
                // setValue returns null for a null model, but vm is non-null here, so the cached
                // listener itself comes back.
                vmOnCommitClickAndroidViewViewOnClickListener = vmOnCommitClickAndroidViewViewOnClickListener.setValue(vm);



                vmOnCommitClick = vmOnCommitClickAndroidViewViewOnClickListener;
            }
            // 0x1c covers reasonSummary, the model and full invalidation; this read feeds the
            // summary text.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read vm != null ? vm.reasonSummary : null
                    if (vmBooleanTrue) {
                        // read vm.reasonSummary
                        vmReasonSummary = vm.getReasonSummary();
                    }
                    updateLiveDataRegistration(2, vmReasonSummary);


                    if (vmReasonSummary != null) {
                        // read vm.reasonSummary.getValue()
                        vmReasonSummaryGetValue = vmReasonSummary.getValue();
                    }
            }
        }

        // Runs only when the title is non-null; it reads the summary again, which may repeat the
        // read above, and tests for empty text.
        if ((dirtyFlags & 0x40L) != 0) {

            if(vmBooleanTrue) {
                    // read vm.reasonSummary
                    vmReasonSummary = vm.getReasonSummary();
            }
            updateLiveDataRegistration(2, vmReasonSummary);


            if (vmReasonSummary != null) {
                // read vm.reasonSummary.getValue()
                vmReasonSummaryGetValue = vmReasonSummary.getValue();
            }
            // read TextUtils.isEmpty(vm.reasonSummary.getValue())
            vmReasonSummaryCharSequenceIsEmpty = TextUtils.isEmpty(vmReasonSummaryGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // read (vm.reasonTitle.getValue() != null) ? !TextUtils.isEmpty(vm.reasonSummary.getValue()) : false
                vmReasonSummaryCharSequenceIsEmptyVmBooleanFalse = ((hasReasonTitle) ? (!vmReasonSummaryCharSequenceIsEmpty) : false);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.btnCommit, vmOnCommitClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImageIndicator, vmImageTipGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReasonSummary, vmReasonSummaryGetValue);
        }
        // setVm does not set this bit, and the watcher reads mVm when an edit happens, so swapping
        // the model needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvReasonSummary, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvReasonSummaryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.btnCommit.setEnabled(vmReasonSummaryCharSequenceIsEmptyVmBooleanFalse);
        }
        // 0x1a covers reasonTitle, the model and full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReasonTitle, vmReasonTitleGetValue);
        }
    }
    /**
     * Forwards clicks to the current model's onCommitClick with the clicked view. setValue returns
     * null for a null model, so a listener with no target is never handed out for attaching.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.sys.ReportVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.user.sys.ReportVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCommitClick(arg0); 
        }
    }
}
