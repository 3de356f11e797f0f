/*
 * Binds a BabyHomelandVM to a fragment layout with a mom card, a dad card and an invite button,
 * each of them clickable. Setting the view model or invalidating sets dirty bits and schedules a
 * rebind. executeBindings then reads the view model's kinsfolk LiveData, whose current
 * KinsfolkListAModel may hold a mom entry, a dad entry or neither, and derives each card's image,
 * visit text, recent-time text and badge visibility from whether that entry exists. The LiveData
 * is observed through local field 0, so a new value only sets bit 0x1, while click listeners are
 * refreshed only when the view model changes or everything is invalidated. mDirtyFlags is the
 * shared state, guarded by synchronizing on this.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.bindings.BindingAdaptersKt;

public class BabyHomelandFragmentBindingImpl extends BabyHomelandFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the array that
     * mapBindings fills: the refresh layout goes to slot 12 and the recycler view to slot 13, and
     * the private constructor hands both to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl1 mDataDadClickAndroidViewViewOnClickListener;
    /**
     * Each listener instance is created on the first bind with a non-null view model and reused
     * afterwards, with setValue swapping the view model it forwards to.
     */
    private OnClickListenerImpl2 mDataInviteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mDataMomClickAndroidViewViewOnClickListener;

    public BabyHomelandFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 14 views: slots 12 and 13 come
        // from sViewsWithIds, and the other slots from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BabyHomelandFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the kinsfolk LiveData; slot 11 is the
        // invite button, stored by the superclass as btnInvite.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            );
        // The binding tags have already been used by mapBindings, so each mapped view's tag is
        // cleared.
        this.btnInvite.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag lets the binding be looked up from the root view, and invalidateAll then
        // replaces the all-ones starting flag value with the full-refresh bit 0x4 and schedules
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 on its own forces a full rebind, because each base section of executeBindings
        // tests a mask that includes it, either 0x7 or 0x6.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a rebind was requested but executeBindings has
            // not yet consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and routed to setData; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM Data) {
        // Bit 0x2 marks the view model itself as changed, which refreshes the click listeners as
        // well as the kinsfolk views; the rebind is scheduled rather than run inside this call.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the kinsfolk LiveData registered in executeBindings; a change on any
        // other local field id is ignored and reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataKinsfolkData((androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.KinsfolkListAModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataKinsfolkData(androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.KinsfolkListAModel> DataKinsfolkData, int fieldId) {
        // Field id 0 means the LiveData value changed; only then is bit 0x1 set and true returned,
        // so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM data = mData;
        androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.KinsfolkListAModel> dataKinsfolkData = null;
        com.obvovex.zaozi.ui.baby.model.KinsfolkListAModel dataKinsfolkDataGetValue = null;
        com.obvovex.zaozi.ui.baby.model.KinsfolkAModel dataMom = null;
        com.obvovex.zaozi.ui.baby.model.KinsfolkAModel dataDad = null;
        android.view.View.OnClickListener dataInviteClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataDadClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dataMomClickAndroidViewViewOnClickListener = null;
        boolean isDataMomNull = false;
        boolean isDataDadNull = false;
        java.lang.String dataMomAccessTime = null;
        java.lang.String dataDadAccessTime = null;
        java.lang.String momAccessTimeText = null;
        java.lang.String dadAccessTimeText = null;
        java.lang.String momVisitNumText = null;
        java.lang.String dadVisitNumText = null;
        java.lang.String momVisitText = null;
        java.lang.String dadVisitText = null;
        android.graphics.drawable.Drawable dataMomInviteParents = null;
        android.graphics.drawable.Drawable dataDadInviteParents = null;
        int momAccessTimeVisibility = 0;
        int dadAccessTimeVisibility = 0;
        int momIdentificationVisibility = 0;
        int dadIdentificationVisibility = 0;
        int momBadgeVisibility = 0;
        int dadBadgeVisibility = 0;

        // Any of the three base bits (LiveData changed, view model set, full invalidate)
        // recomputes all mom and dad display values.
        if ((dirtyFlags & 0x7L) != 0) {

                // Listeners are rebuilt only for a new view model or a full invalidate, not for a
                // LiveData update, and only when data is non-null; with a null view model they
                // stay null and null is passed to the click adapter below.
                if ((dirtyFlags & 0x6L) != 0 && data != null) {
                    // read data::momClick
                    dataMomClickAndroidViewViewOnClickListener = (((mDataMomClickAndroidViewViewOnClickListener == null) ? (mDataMomClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataMomClickAndroidViewViewOnClickListener).setValue(data));
                    // read data::dadClick
                    dataDadClickAndroidViewViewOnClickListener = (((mDataDadClickAndroidViewViewOnClickListener == null) ? (mDataDadClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataDadClickAndroidViewViewOnClickListener).setValue(data));
                    // read data::inviteClick
                    dataInviteClickAndroidViewViewOnClickListener = (((mDataInviteClickAndroidViewViewOnClickListener == null) ? (mDataInviteClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataInviteClickAndroidViewViewOnClickListener).setValue(data));
                }

                if (data != null) {
                    // read data.getKinsfolkData()
                    dataKinsfolkData = data.getKinsfolkData();
                }
                // Registers observation on whichever LiveData the view model now exposes, so
                // switching view models moves the observer to the new LiveData; a null here leaves
                // local field 0 observing nothing.
                updateLiveDataRegistration(0, dataKinsfolkData);

                if (dataKinsfolkData != null) {
                    // read data.getKinsfolkData().getValue()
                    dataKinsfolkDataGetValue = dataKinsfolkData.getValue();
                }

                if (dataKinsfolkDataGetValue != null) {
                    // read data.getKinsfolkData().getValue().getMom()
                    dataMom = dataKinsfolkDataGetValue.getMom();
                    // read data.getKinsfolkData().getValue().getDad()
                    dataDad = dataKinsfolkDataGetValue.getDad();
                }

                // A null view model, a null LiveData, a null value or an absent entry all end up
                // as a null mom or dad here, which the views show as the not-joined invite state.
                isDataMomNull = (dataMom) == (null);
                isDataDadNull = (dataDad) == (null);
            // The extra high bits record which null branch was taken; later sections test 0x8000
            // and 0x20 (set only when mom exists) and 0x80000 and 0x200 (set only when dad
            // exists), so visit counts and identification flags are read only for entries that are
            // present.
            if((dirtyFlags & 0x7L) != 0) {
                if(isDataMomNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isDataDadNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }

                if (dataMom != null) {
                    // read data.getKinsfolkData().getValue().getMom().getAccessTime()
                    dataMomAccessTime = dataMom.getAccessTime();
                }
                if (dataDad != null) {
                    // read data.getKinsfolkData().getValue().getDad().getAccessTime()
                    dataDadAccessTime = dataDad.getAccessTime();
                }

                // Example: with mom null the image is baby_invite_parents and the access-time text
                // is GONE; with mom present it becomes baby_mother and VISIBLE. The dad side uses
                // baby_father in the same way.
                dataMomInviteParents = ((isDataMomNull) ? (getDrawableFromResource(this.mboundView2, R.drawable.baby_invite_parents)) : (getDrawableFromResource(this.mboundView2, R.drawable.baby_mother)));
                momAccessTimeVisibility = ((isDataMomNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                dataDadInviteParents = ((isDataDadNull) ? (getDrawableFromResource(this.mboundView7, R.drawable.baby_invite_parents)) : (getDrawableFromResource(this.mboundView7, R.drawable.baby_father)));
                dadAccessTimeVisibility = ((isDataDadNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Access-time text is formatted even for an absent entry, with a null argument,
                // but that text view is GONE in that case.
                momAccessTimeText = java.lang.String.format(mboundView5.getResources().getString(R.string.baby_visit_recent_time), dataMomAccessTime);
                dadAccessTimeText = java.lang.String.format(mboundView10.getResources().getString(R.string.baby_visit_recent_time), dataDadAccessTime);
        }
        // Runs only when dad is present, so the visit count in the formatted text comes from the
        // dad entry.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read data.getKinsfolkData().getValue().getDad().getVisitNum()
                java.lang.Integer dataDadVisitNum = ((dataDad != null) ? (dataDad.getVisitNum()) : (null));
                dadVisitNumText = java.lang.String.format(mboundView9.getResources().getString(R.string.baby_visit_num), dataDadVisitNum);
        }
        // The mom counterpart, run only when mom is present.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read data.getKinsfolkData().getValue().getMom().getVisitNum()
                java.lang.Integer dataMomVisitNum = ((dataMom != null) ? (dataMom.getVisitNum()) : (null));
                momVisitNumText = java.lang.String.format(mboundView4.getResources().getString(R.string.baby_visit_num), dataMomVisitNum);
        }
        // A null personalIdentification unboxes to false, so the dad badge is hidden unless the
        // flag is explicitly true.
        if ((dirtyFlags & 0x200L) != 0) {
                // read data.getKinsfolkData().getValue().getDad().getPersonalIdentification()
                boolean dataDadPersonalIdentification = androidx.databinding.ViewDataBinding.safeUnbox(((dataDad != null) ? (dataDad.getPersonalIdentification()) : (null)));
            if((dirtyFlags & 0x200L) != 0) {
                if(dataDadPersonalIdentification) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                dadIdentificationVisibility = ((dataDadPersonalIdentification) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule for mom: a missing or false identification flag gives GONE.
        if ((dirtyFlags & 0x20L) != 0) {
                // read data.getKinsfolkData().getValue().getMom().getPersonalIdentification()
                boolean dataMomPersonalIdentification = androidx.databinding.ViewDataBinding.safeUnbox(((dataMom != null) ? (dataMom.getPersonalIdentification()) : (null)));
            if((dirtyFlags & 0x20L) != 0) {
                if(dataMomPersonalIdentification) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                momIdentificationVisibility = ((dataMomPersonalIdentification) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // An absent entry forces its badge to GONE and shows the not-joined string instead of a
        // visit count, so the visit-count texts that stayed null are never shown. Example: mom
        // present with personalIdentification true gives momBadgeVisibility VISIBLE and
        // momVisitText built from baby_visit_num.
        if ((dirtyFlags & 0x7L) != 0) {
                momBadgeVisibility = ((isDataMomNull) ? (android.view.View.GONE) : (momIdentificationVisibility));
                dadBadgeVisibility = ((isDataDadNull) ? (android.view.View.GONE) : (dadIdentificationVisibility));
                // read @string/baby_not_joined
                momVisitText = ((isDataMomNull) ? (mboundView4.getResources().getString(R.string.baby_not_joined)) : (momVisitNumText));
                // read @string/baby_not_joined
                dadVisitText = ((isDataDadNull) ? (mboundView9.getResources().getString(R.string.baby_not_joined)) : (dadVisitNumText));
        }
        // The mom card container mboundView1, the dad card container mboundView6 and btnInvite
        // each get the listener for their own view model method.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.setOnClick(this.btnInvite, dataInviteClickAndroidViewViewOnClickListener);
            BindingAdaptersKt.setOnClick(this.mboundView1, dataMomClickAndroidViewViewOnClickListener);
            BindingAdaptersKt.setOnClick(this.mboundView6, dataDadClickAndroidViewViewOnClickListener);
        }
        // Pushes each derived value to its view in one step; this runs only when a base bit is
        // set, so a pass without one changes no view.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dadAccessTimeText);
            this.mboundView10.setVisibility(dadAccessTimeVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, dataMomInviteParents);
            this.mboundView3.setVisibility(momBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, momVisitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, momAccessTimeText);
            this.mboundView5.setVisibility(momAccessTimeVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, dataDadInviteParents);
            this.mboundView8.setVisibility(dadBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dadVisitText);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM value;
        /**
         * Returning null for a null view model lets the binding hand the view a null listener
         * instead of one with nothing to forward to.
         */
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's invite handler; attached to btnInvite.
            this.value.inviteClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to dadClick; attached to the dad card container.
            this.value.dadClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM value;
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.baby.vm.BabyHomelandVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to momClick; attached to the mom card container.
            this.value.momClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
