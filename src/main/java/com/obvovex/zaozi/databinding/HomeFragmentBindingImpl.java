/*
 * Fills the home screen views from a HomeVM: the baby's avatar, gender icon, name and age texts,
 * plus four click handlers that forward to the view model. Changes are tracked in the mDirtyFlags
 * bit set. setData, invalidateAll and updates to the model's baby profile LiveData each set a bit
 * and request a rebind. executeBindings later snapshots and clears the bits and recomputes only
 * the values that depend on them. Bit 0x1 marks a profile LiveData change, 0x2 a new view model
 * and 0x4 a full invalidation. Click listeners are created lazily, cached in fields and pointed at
 * the current model on each rebind.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 21 of the bindings array. Slots 0 to 8 hold the views with bound
     * expressions; they are not listed here and are found through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.AppFragment_CollapsingToolbarLayout, 10);
        sViewsWithIds.put(R.id.ll_top_bg, 11);
        sViewsWithIds.put(R.id.img_bg, 12);
        sViewsWithIds.put(R.id.ll_profile, 13);
        sViewsWithIds.put(R.id.fl_grid_view_page, 14);
        sViewsWithIds.put(R.id.grid_view_page, 15);
        sViewsWithIds.put(R.id.ll_today_must_read, 16);
        sViewsWithIds.put(R.id.rv_article, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
        sViewsWithIds.put(R.id.img_to_top, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These views have bound expressions but no public field. mboundView1 and mboundView6 to 8
     * receive the click listeners in executeBindings.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.obvovex.zaozi.widget.SearchTextView mboundView8;
    // listeners
    @Nullable
    private OnClickListenerImpl mDataBabyProfileClickAndroidViewViewOnClickListener;
    /**
     * Each cached listener is built the first time it is needed and reused afterwards.
     * executeBindings only swaps the model inside it with setValue.
     */
    @Nullable
    private OnClickListenerImpl1 mDataBabyHomeClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mDataChangeArticleClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mDataSearchClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used when inflating. mapBindings walks root and fills a 22-slot array, slots 0
     * to 21, which the private constructor then casts and stores.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices here must match sViewsWithIds and the layout's tags; for example, banner
     * comes from slot 18, the entry put for R.id.banner. The 1 passed to super reserves one
     * observed-value slot, which is used for the baby profile LiveData.
     */
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.obvovex.zaozi.widget.CommonBanner) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (com.obvovex.zaozi.widget.gridviewpager.GridViewPager) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that identified these views during mapBindings, since the views are now
        // held in fields.
        this.imgBabyHead.setTag(null);
        this.imgGender.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.obvovex.zaozi.widget.SearchTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBabyProfile.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding, so the library can find the binding again from the
        // view.
        setRootTag(root);
        // The mDirtyFlags field starts with every bit set. invalidateAll replaces that with 0x4
        // and schedules the first executeBindings, which recomputes everything because 0x4 falls
        // inside both the 0x7 and the 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending 0x1 or 0x2 bits are dropped, because
                // 0x4 alone already selects every batch in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. The lock matches the one
            // taken by the writers in setData, invalidateAll and onChangeDataBabyProfileData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted here, and it is routed to setData. Any other id
        // returns false, so the caller can tell the variable is not part of this layout.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.home.vm.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obvovex.zaozi.ui.home.vm.HomeVM Data) {
        // The model is stored before the flag is set, so the rebind requested below reads the new
        // value.
        this.mData = Data;
        synchronized(this) {
            // 0x2 selects the batches that depend on the model itself: the profile values under
            // mask 0x7 and the click listeners under mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches the id setVariable maps to setData. This tells observers of this binding's
        // @Bindable data property that it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the baby profile LiveData registered in executeBindings. Other ids are
        // not watched; they return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBabyProfileData((androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.BabyProfileAModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBabyProfileData(androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.BabyProfileAModel> DataBabyProfileData, int fieldId) {
        // Field id 0 means the LiveData value itself changed. It sets 0x1, which falls inside mask
        // 0x7 but not 0x6, so only the profile views are recomputed and the click listeners stay
        // as they are. Returning true asks the base class to rebind.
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
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets a fresh bit and requests another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataBabyProfileNotNull = false;
        java.lang.String dataBabyProfileGender = null;
        android.graphics.drawable.Drawable dataBabyProfileGenervalueImgGenerDrawableImgGenerAndroidDrawableHomeBabyMaleIconImgGenerAndroidDrawableHomeBabyFemaleIcon = null;
        java.lang.String dataBabyProfileUrlAddress = null;
        java.lang.String dataBabyProfileBabyAge = null;
        java.lang.String dataTitleJavaLangStringTvTitleAndroidResourcesGetStringStringHasNoBabyBabyAgeJavaLangStringTvBabyProfileAndroidResourcesGetStringStringAddBabyFirst = null;
        com.obvovex.zaozi.ui.home.vm.HomeVM data = mData;
        java.lang.String dataTitleJavaLangStringTvTitleAndroidResourcesGetStringStringHasNoBaby = null;
        androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.BabyProfileAModel> dataBabyProfile = null;
        com.obvovex.zaozi.ui.baby.model.BabyProfileAModel dataBabyProfileGet0 = null;
        boolean dataBabyProfileGendervalueDataBabyProfileGender = false;
        java.lang.String dataBabyProfileBabyName = null;
        android.graphics.drawable.Drawable dataBabyProfileGenervalueImgGenerDrawableImgGenerAndroidDrawableHomeBabyMaleIcon = null;
        OnClickListenerImpl dataBabyProfileClickAvalueDataBabyProfileClickAluesetValue = null;
        OnClickListenerImpl1 dataBabyHomeClickAvalueDataBabyHomeClicLuesetValue = null;
        OnClickListenerImpl2 dataChangeArticleClickAvaluChangeArtiLuesetValue = null;
        OnClickListenerImpl3 dataSearchClickAvaluSearchClickLuesetValue = null;

        // Any of 0x1, 0x2 or 0x4 recomputes the profile values. With no view model, the LiveData
        // and dataBabyProfileGet0 stay null and dataBabyProfileNotNull is false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.babyProfileData
                    dataBabyProfile = data.getBabyProfileData();
                }
            // Points observer slot 0 at the current LiveData so that its later changes reach
            // onFieldChange. This runs even when data is null, in which case null is passed.
            updateLiveDataRegistration(0, dataBabyProfile);


                if (dataBabyProfile != null) {
                    // read data.babyProfileData.getValue()
                    dataBabyProfileGet0 = dataBabyProfile.getValue();
                }


                // read data.babyProfileData.getValue() != null
                dataBabyProfileNotNull = (dataBabyProfileGet0) != (null);
            // These bits are set only on the local copy and only steer the batches later in this
            // same pass. 0x10, 0x40 and 0x400 mean the profile exists, so gender, name and age are
            // read.
            if((dirtyFlags & 0x7L) != 0) {
                if(dataBabyProfileNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }



                // urlAddress is read whenever the profile exists and stays null otherwise;
                // bindBabyCircleAvatar then receives that null.
                if (dataBabyProfileGet0 != null) {
                    // read data.babyProfileData.getValue().urlAddress
                    dataBabyProfileUrlAddress = dataBabyProfileGet0.getUrlAddress();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {



                // This runs only when 0x10 was set above, that is, when the profile exists. A
                // gender equal to exactly "MALE" picks the male icon; null, "FEMALE" or a
                // different case such as "male" picks the female icon.
                if (dataBabyProfileGet0 != null) {
                    // read data.babyProfileData.getValue().gender
                    dataBabyProfileGender = dataBabyProfileGet0.getGender();
                }


                // read data.babyProfileData.getValue().gender.equals("MALE")
                dataBabyProfileGendervalueDataBabyProfileGender = dataBabyProfileGender != null && dataBabyProfileGender.equals("MALE");
            if((dirtyFlags & 0x10L) != 0) {
                if(dataBabyProfileGendervalueDataBabyProfileGender) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read data.babyProfileData.getValue().gender.equals("MALE") ? @drawable/home_baby_male_icon : @drawable/home_baby_female_icon
                dataBabyProfileGenervalueImgGenerDrawableImgGenerAndroidDrawableHomeBabyMaleIcon = (dataBabyProfileGendervalueDataBabyProfileGender) ? (getDrawableFromResource(imgGender, R.drawable.home_baby_male_icon)) : (getDrawableFromResource(imgGender, R.drawable.home_baby_female_icon));
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model no listener is created and all four listener locals stay null,
                // so setOnClick below is passed null for each view.
                if (data != null) {
                    // read data.babyProfileClick(_)
                    dataBabyProfileClickAvalueDataBabyProfileClickAluesetValue = (((mDataBabyProfileClickAndroidViewViewOnClickListener == null) ? (mDataBabyProfileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataBabyProfileClickAndroidViewViewOnClickListener).setValue(data));
                    // read data.babyHomeClick(_)
                    dataBabyHomeClickAvalueDataBabyHomeClicLuesetValue = (((mDataBabyHomeClickAndroidViewViewOnClickListener == null) ? (mDataBabyHomeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataBabyHomeClickAndroidViewViewOnClickListener).setValue(data));
                    // read data.searchClick(_)
                    dataSearchClickAvaluSearchClickLuesetValue = (((mDataSearchClickAndroidViewViewOnClickListener == null) ? (mDataSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataSearchClickAndroidViewViewOnClickListener).setValue(data));
                    // read data.changeArticleClick(_)
                    dataChangeArticleClickAvaluChangeArtiLuesetValue = (((mDataChangeArticleClickAndroidViewViewOnClickListener == null) ? (mDataChangeArticleClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataChangeArticleClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {



                // dataBabyProfileGet0 is non-null here, because 0x400 is set only when
                // dataBabyProfileNotNull is true.
                if (dataBabyProfileNotNull) {
                    // read data.babyProfileData.getValue().babyAge
                    dataBabyProfileBabyAge = dataBabyProfileGet0.getBabyAge();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {



                // As with babyAge, babyName is read only when the profile exists; when it is
                // missing, tvTitle falls back to a string resource below.
                if (dataBabyProfileNotNull) {
                    // read data.babyProfileData.getValue().babyName
                    dataBabyProfileBabyName = dataBabyProfileGet0.getBabyName();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

                // read data.babyProfileData.getValue() != null ? gender drawable : @drawable/home_baby_male_icon
                dataBabyProfileGenervalueImgGenerDrawableImgGenerAndroidDrawableHomeBabyMaleIconImgGenerAndroidDrawableHomeBabyFemaleIcon = (dataBabyProfileNotNull) ? (dataBabyProfileGenervalueImgGenerDrawableImgGenerAndroidDrawableHomeBabyMaleIcon) : (getDrawableFromResource(imgGender, R.drawable.home_baby_male_icon));

                // read data.babyProfileData.getValue() != null ? babyName : @string/has_no_baby
                dataTitleJavaLangStringTvTitleAndroidResourcesGetStringStringHasNoBaby = (dataBabyProfileNotNull) ? (dataBabyProfileBabyName) : (tvTitle.getResources().getString(R.string.has_no_baby));

                // read data.babyProfileData.getValue() != null ? babyAge : @string/add_baby_first
                dataTitleJavaLangStringTvTitleAndroidResourcesGetStringStringHasNoBabyBabyAgeJavaLangStringTvBabyProfileAndroidResourcesGetStringStringAddBabyFirst = (dataBabyProfileNotNull) ? (dataBabyProfileBabyAge) : (tvBabyProfile.getResources().getString(R.string.add_baby_first));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With a missing profile, the avatar gets a null urlAddress, imgGender gets false and
            // the male icon, tvBabyProfile shows add_baby_first and tvTitle shows has_no_baby.
            // With a profile, tvTitle shows babyName and tvBabyProfile shows babyAge.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.bindBabyCircleAvatar(this.imgBabyHead, dataBabyProfileUrlAddress);
            com.obvovex.core.mvvm.BindingAdaptersKt.bindVisibleOrGone(this.imgGender, dataBabyProfileNotNull);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgGender, dataBabyProfileGenervalueImgGenerDrawableImgGenerAndroidDrawableHomeBabyMaleIconImgGenerAndroidDrawableHomeBabyFemaleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBabyProfile, dataTitleJavaLangStringTvTitleAndroidResourcesGetStringStringHasNoBabyBabyAgeJavaLangStringTvBabyProfileAndroidResourcesGetStringStringAddBabyFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleJavaLangStringTvTitleAndroidResourcesGetStringStringHasNoBaby);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a model change or a full invalidation rewires the clicks. mboundView1 goes to
            // babyProfileClick, 6 to babyHomeClick, 7 to changeArticleClick and 8 to searchClick.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView1, (dataBabyProfileClickAvalueDataBabyProfileClickAluesetValue));
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView6, (dataBabyHomeClickAvalueDataBabyHomeClicLuesetValue));
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView7, (dataChangeArticleClickAvaluChangeArtiLuesetValue));
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView8, (dataSearchClickAvaluSearchClickLuesetValue));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model each click is forwarded to; setValue replaces it on each rebind.
         */
        private com.obvovex.zaozi.ui.home.vm.HomeVM value;
        /**
         * Returns null for a null model, so a listener is handed out only while it has a model to
         * call.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.home.vm.HomeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to babyProfileClick; value was non-null when setValue
            // handed this listener out.
            this.value.babyProfileClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on mboundView6 to babyHomeClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.home.vm.HomeVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.home.vm.HomeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.babyHomeClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView7 to changeArticleClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.home.vm.HomeVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.home.vm.HomeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeArticleClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the SearchTextView mboundView8 to searchClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.home.vm.HomeVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.home.vm.HomeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchClick(arg0);
        }
    }
}
