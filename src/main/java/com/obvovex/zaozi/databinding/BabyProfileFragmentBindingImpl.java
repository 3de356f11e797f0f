/*
 * Binds a baby profile screen of eighteen views to a BabyProfileVM held in mData, and observes
 * eight LiveData fields of that view model. Setting the view model, or a change in any observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and refreshes only the views whose inputs are dirty.
 * Derived conditions are worked out in that same pass by adding branch bits to a local copy of the
 * flags: the gender picture, the avatar versus placeholder visibility, and whether the confirm
 * button is enabled. Click listeners are small static classes, cached per binding, and each
 * forwards a view click to one view-model method.
 */
package com.obvovex.zaozi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvovex.core.mvvm.BindingAdaptersKt;
import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.baby.model.BabyProfileAModel;
import com.obvovex.zaozi.ui.baby.vm.BabyProfileVM;

/**
 * The views are found once, by index, in the constructor and kept as final fields. After that,
 * what the screen shows changes only through mData, the observed LiveData slots and the dirty
 * bits.
 */
public class BabyProfileFragmentBindingImpl extends BabyProfileFragmentBinding  {

    /**
     * No included layouts are declared, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no views are collected by id in addition to the eighteen indexed views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 shows the gender picture. Its resources are also used to resolve R.string.male
     * and R.string.female, which the gender text is compared against.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView10 shows the birthday text and is enabled only when isParent is true.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * mboundView11 is the row that calls sexClick; it is clickable only when isParent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * mboundView12 shows the gender text as it is, including null.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * mboundView13 is the row that calls onlyChildClick, clickable only when isParent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * mboundView14 shows the isOnlyChile text.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView15 carries the assessResultClick listener; its visibility follows the isTest flag
     * of babyProfileData.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * mboundView16 gets the same isTest flag as mboundView15, so the two are shown or hidden
     * together.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * mboundView17 is the confirm button. bindVisibleOrGone gets isParent, and the button is
     * enabled only when name, birthday and gender all pass the not-empty test.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * mboundView2 is the row that calls headClick, clickable only when isParent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * mboundView3 is VISIBLE only when headerUrl holds an empty string; in every other case it is
     * GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView4 shows the avatar loaded from headerUrl, with the opposite visibility to
     * mboundView3.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * mboundView5 is the row that calls nameClick, clickable only when isParent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * mboundView6 shows the name text and is enabled only when isParent is true.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView7 is the row that calls nicknameClick, clickable only when isParent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * mboundView8 shows the nickname text and is enabled only when isParent is true.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * mboundView9 is the row that calls birthdayClick, clickable only when isParent is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mDataSexClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time a pass runs with a non-null view model, then
     * reused. setValue points the cached instance at the current mData, so later passes allocate
     * nothing.
     */
    private OnClickListenerImpl1 mDataOnConfirmClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataAssessResultClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataBirthdayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDataNicknameClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mDataNameClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mDataHeadClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mDataOnlyChildClickAndroidViewViewOnClickListener;
    // bits 0-7: LiveData fields of data, bit 8: data, bit 9: invalidate all, higher bits: branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and collects 18 views by index into the array that the private
     * constructor casts. Entry k becomes mboundViewk, so the layout's indices must match these
     * casts or a ClassCastException follows.
     */
    public BabyProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BabyProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots. It matches localFieldId 0 to 7 in onFieldChange and
        // the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the root.
        setRootTag(root);
        // mDirtyFlags starts as all ones. invalidateAll replaces that with 0x200, which every mask
        // in executeBindings includes, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Pending bits can be dropped because 0x200 on
                // its own already selects every branch of executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 to 9 are ever stored in this field, because branch bits live only in the
            // local copy inside executeBindings. Any non-zero value therefore means a real pending
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted; any other id returns false so the caller knows nothing
        // was set. A non-null object that is not a BabyProfileVM makes the cast throw.
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.baby.vm.BabyProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.baby.vm.BabyProfileVM Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x100 is part of every mask. The next pass therefore reads every field of the
            // new view model and re-registers all eight LiveData slots, which drops the observers
            // on the old model's LiveData.
            mDirtyFlags |= 0x100L;
        }
        // Tells property observers of this binding that variable 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class to schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataGender((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataHeaderUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataIsParent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDataBabyProfileData((androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.BabyProfileAModel>) object, fieldId);
            case 4 :
                return onChangeDataBirthday((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataIsOnlyChile((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataNickname((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataGender(androidx.lifecycle.LiveData<java.lang.String> Data, int fieldId) {
        // Each onChangeData method below works the same way. Only fieldId 0 sets the slot's bit,
        // under the same lock as executeBindings; any other id returns false and leaves the flags
        // unchanged. Gender uses 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHeaderUrl(androidx.lifecycle.LiveData<java.lang.String> Data, int fieldId) {
        // headerUrl is slot 1, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsParent(androidx.lifecycle.LiveData<java.lang.Boolean> Data, int fieldId) {
        // isParent is slot 2, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBabyProfileData(androidx.lifecycle.LiveData<com.obvovex.zaozi.ui.baby.model.BabyProfileAModel> Data, int fieldId) {
        // babyProfileData is slot 3, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBirthday(androidx.lifecycle.LiveData<java.lang.String> Data, int fieldId) {
        // birthday is slot 4, bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsOnlyChile(androidx.lifecycle.LiveData<java.lang.String> Data, int fieldId) {
        // isOnlyChile is slot 5, bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataName(androidx.lifecycle.LiveData<java.lang.String> Data, int fieldId) {
        // name is slot 6, bit 0x40; it is also part of the 0x351 mask that decides whether confirm
        // is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNickname(androidx.lifecycle.LiveData<java.lang.String> Data, int fieldId) {
        // nickname is slot 7, bit 0x80, and only drives mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits in mDirtyFlags and asks for another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works on one view model even if setData runs at
        // the same time.
        BabyProfileVM data = mData;
        LiveData<String> dataGender = null;
        String dataGenderGetValue = null;
        boolean dataGenderIsMale = false;
        boolean dataGenderNotEmpty = false;
        Drawable dataGenderDrawable = null;
        LiveData<String> dataHeaderUrl = null;
        String dataHeaderUrlGetValue = null;
        boolean dataHeaderUrlIsEmpty = false;
        int dataHeaderUrlIsEmptyViewVISIBLEViewGONE = 0;
        int dataHeaderUrlIsEmptyViewGONEViewVISIBLE = 0;
        LiveData<Boolean> dataIsParent = null;
        Boolean dataIsParentGetValue = null;
        boolean dataIsParentGetValueBoolean = false;
        View.OnClickListener dataSexClickAndroidViewViewOnClickListener = null;
        View.OnClickListener dataBirthdayClickAndroidViewViewOnClickListener = null;
        View.OnClickListener dataNicknameClickAndroidViewViewOnClickListener = null;
        View.OnClickListener dataNameClickAndroidViewViewOnClickListener = null;
        View.OnClickListener dataHeadClickAndroidViewViewOnClickListener = null;
        View.OnClickListener dataOnlyChildClickAndroidViewViewOnClickListener = null;
        View.OnClickListener dataOnConfirmClickAndroidViewViewOnClickListener = null;
        View.OnClickListener dataAssessResultClickAndroidViewViewOnClickListener = null;
        LiveData<BabyProfileAModel> dataBabyProfileData = null;
        BabyProfileAModel dataBabyProfileDataGetValue = null;
        boolean dataBabyProfileDataNotNull = false;
        Boolean dataBabyProfileDataIsTest = null;
        boolean dataBabyProfileDataIsTestBoolean = false;
        LiveData<String> dataBirthday = null;
        String dataBirthdayGetValue = null;
        boolean dataBirthdayNotEmpty = false;
        LiveData<String> dataIsOnlyChile = null;
        String dataIsOnlyChileGetValue = null;
        LiveData<String> dataName = null;
        String dataNameGetValue = null;
        boolean dataNameNotEmpty = false;
        boolean dataNameAndBirthdayNotEmpty = false;
        boolean dataNameBirthdayAndGenderNotEmpty = false;
        LiveData<String> dataNickname = null;
        String dataNicknameGetValue = null;

        // 0x3ff covers bits 0 to 9. The higher branch bits are only ever added to the local copy
        // inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 means gender changed, a new view model was set, or everything was invalidated.
            if ((dirtyFlags & 0x301L) != 0) {
                        if (data != null) {
                            // read data.gender
                            dataGender = data.getGender();
                        }
                        // Observes the LiveData in slot 0 and replaces whatever was observed there
                        // before. When data is null, null is passed and slot 0 stops observing.
                        updateLiveDataRegistration(0, dataGender);

                        if (dataGender != null) {
                            // read data.gender.getValue()
                            dataGenderGetValue = dataGender.getValue();
                        }

                        // read data.gender.getValue() == @string/male
                        dataGenderIsMale = android.text.TextUtils.equals(dataGenderGetValue, this.mboundView1.getResources().getString(R.string.male));
                // A gender equal to R.string.male adds 0x800000 and gets baby_male further down.
                // Any other value, null included, adds 0x400000, which starts the female check
                // below.
                if((dirtyFlags & 0x301L) != 0) {
                    if(dataGenderIsMale) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    }

            // Example: headerUrl "" gives isEmpty true, so mboundView3 is VISIBLE and the avatar
            // GONE. A null value gives isEmpty false, so the placeholder is GONE and the avatar is
            // VISIBLE with a null URL.
            if ((dirtyFlags & 0x302L) != 0) {
                        if (data != null) {
                            // read data.headerUrl
                            dataHeaderUrl = data.getHeaderUrl();
                        }
                        updateLiveDataRegistration(1, dataHeaderUrl);

                        if (dataHeaderUrl != null) {
                            // read data.headerUrl.getValue()
                            dataHeaderUrlGetValue = dataHeaderUrl.getValue();
                        }

                        // read data.headerUrl.getValue().isEmpty()
                        dataHeaderUrlIsEmpty = dataHeaderUrlGetValue != null ? dataHeaderUrlGetValue.isEmpty() : false;
                if((dirtyFlags & 0x302L) != 0) {
                    if(dataHeaderUrlIsEmpty) {
                            dirtyFlags |= 0x20000L;
                                                    dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                                                    dirtyFlags |= 0x40000L;
                    }
                }

                        // read data.headerUrl.getValue().isEmpty() ? View.GONE : View.VISIBLE
                        dataHeaderUrlIsEmptyViewGONEViewVISIBLE = ((dataHeaderUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read data.headerUrl.getValue().isEmpty() ? View.VISIBLE : View.GONE
                        dataHeaderUrlIsEmptyViewVISIBLEViewGONE = ((dataHeaderUrlIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }

            // isParent and the six row listeners share the 0x304 mask. setOnClick takes the
            // isParent flag as the clickable state, so a row's listener and its clickability are
            // always refreshed together.
            if ((dirtyFlags & 0x304L) != 0) {
                        if (data != null) {
                            // read data::sexClick
                            dataSexClickAndroidViewViewOnClickListener = (((mDataSexClickAndroidViewViewOnClickListener == null) ? (mDataSexClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataSexClickAndroidViewViewOnClickListener).setValue(data));
                            // read data.isParent
                            dataIsParent = data.isParent();
                            // read data::birthdayClick
                            dataBirthdayClickAndroidViewViewOnClickListener = (((mDataBirthdayClickAndroidViewViewOnClickListener == null) ? (mDataBirthdayClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataBirthdayClickAndroidViewViewOnClickListener).setValue(data));
                            // read data::nicknameClick
                            dataNicknameClickAndroidViewViewOnClickListener = (((mDataNicknameClickAndroidViewViewOnClickListener == null) ? (mDataNicknameClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDataNicknameClickAndroidViewViewOnClickListener).setValue(data));
                            // read data::nameClick
                            dataNameClickAndroidViewViewOnClickListener = (((mDataNameClickAndroidViewViewOnClickListener == null) ? (mDataNameClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mDataNameClickAndroidViewViewOnClickListener).setValue(data));
                            // read data::headClick
                            dataHeadClickAndroidViewViewOnClickListener = (((mDataHeadClickAndroidViewViewOnClickListener == null) ? (mDataHeadClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mDataHeadClickAndroidViewViewOnClickListener).setValue(data));
                            // read data::onlyChildClick
                            dataOnlyChildClickAndroidViewViewOnClickListener = (((mDataOnlyChildClickAndroidViewViewOnClickListener == null) ? (mDataOnlyChildClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mDataOnlyChildClickAndroidViewViewOnClickListener).setValue(data));
                        }
                        // When data is null, isParent stays null and safeUnbox turns it into
                        // false. Every row then becomes non-clickable and every text disabled.
                        updateLiveDataRegistration(2, dataIsParent);

                        if (dataIsParent != null) {
                            // read data.isParent.getValue()
                            dataIsParentGetValue = dataIsParent.getValue();
                        }

                        // read safeUnbox(data.isParent.getValue())
                        dataIsParentGetValueBoolean = ViewDataBinding.safeUnbox(dataIsParentGetValue);
                    }

            // These two listeners depend on no observed LiveData, so only a new view model or
            // invalidate-all (0x300) reassigns them.
            if ((dirtyFlags & 0x300L) != 0) {
                        if (data != null) {
                            // read data::onConfirmClick
                            dataOnConfirmClickAndroidViewViewOnClickListener = (((mDataOnConfirmClickAndroidViewViewOnClickListener == null) ? (mDataOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataOnConfirmClickAndroidViewViewOnClickListener).setValue(data));
                            // read data::assessResultClick
                            dataAssessResultClickAndroidViewViewOnClickListener = (((mDataAssessResultClickAndroidViewViewOnClickListener == null) ? (mDataAssessResultClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataAssessResultClickAndroidViewViewOnClickListener).setValue(data));
                        }
                    }

            // babyProfileData changing (0x8) or a new view model recomputes the isTest visibility
            // of mboundView15 and mboundView16.
            if ((dirtyFlags & 0x308L) != 0) {
                        if (data != null) {
                            // read data.babyProfileData
                            dataBabyProfileData = data.getBabyProfileData();
                        }
                        updateLiveDataRegistration(3, dataBabyProfileData);

                        if (dataBabyProfileData != null) {
                            // read data.babyProfileData.getValue()
                            dataBabyProfileDataGetValue = dataBabyProfileData.getValue();
                        }

                        // read data.babyProfileData.getValue() != null
                        dataBabyProfileDataNotNull = dataBabyProfileDataGetValue != null;
                if((dirtyFlags & 0x308L) != 0) {
                    // A non-null profile adds 0x200000, which is the only case in which isTest is
                    // read below. A null profile adds 0x100000 and the flag ends up false.
                    if(dataBabyProfileDataNotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    }

            // birthday changing (0x10) refreshes only the birthday text here; the emptiness check
            // for the confirm button happens in the 0x8000 branch.
            if ((dirtyFlags & 0x310L) != 0) {
                        if (data != null) {
                            // read data.birthday
                            dataBirthday = data.getBirthday();
                        }
                        updateLiveDataRegistration(4, dataBirthday);

                        if (dataBirthday != null) {
                            // read data.birthday.getValue()
                            dataBirthdayGetValue = dataBirthday.getValue();
                        }
                    }

            // isOnlyChile has no derived use and only feeds the text of mboundView14.
            if ((dirtyFlags & 0x320L) != 0) {
                        if (data != null) {
                            // read data.isOnlyChile
                            dataIsOnlyChile = data.isOnlyChile();
                        }
                        updateLiveDataRegistration(5, dataIsOnlyChile);

                        if (dataIsOnlyChile != null) {
                            // read data.isOnlyChile.getValue()
                            dataIsOnlyChileGetValue = dataIsOnlyChile.getValue();
                        }
                    }

            // The mask 0x351 covers name, birthday and gender together. The confirm-enabled result
            // depends on all three, so a change to any of them reruns the name check.
            if ((dirtyFlags & 0x351L) != 0) {
                        if (data != null) {
                            // read data.name
                            dataName = data.getName();
                        }
                        updateLiveDataRegistration(6, dataName);

                        if (dataName != null) {
                            // read data.name.getValue()
                            dataNameGetValue = dataName.getValue();
                        }

                        // read !data.name.getValue().isEmpty()
                        dataNameNotEmpty = !(dataNameGetValue != null ? dataNameGetValue.isEmpty() : false);
                if((dirtyFlags & 0x351L) != 0) {
                    // A null name counts as not empty: isEmpty falls back to false, and its
                    // negation is true. Only an actual "" adds 0x4000 and blocks the chain.
                    if(dataNameNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    }

            // nickname has no derived use and only feeds the text of mboundView8.
            if ((dirtyFlags & 0x380L) != 0) {
                        if (data != null) {
                            // read data.nickname
                            dataNickname = data.getNickname();
                        }
                        updateLiveDataRegistration(7, dataNickname);

                        if (dataNickname != null) {
                            // read data.nickname.getValue()
                            dataNicknameGetValue = dataNickname.getValue();
                        }
                    }
        }
        // gender is not male: female or unknown picture
        if ((dirtyFlags & 0x400000L) != 0) {
                // 0x400000 is added only inside the gender branch above, so this reads the same
                // LiveData again and registers slot 0 with it once more.
                if (data != null) {
                    // read data.gender
                    dataGender = data.getGender();
                }
                updateLiveDataRegistration(0, dataGender);

                if (dataGender != null) {
                    // read data.gender.getValue()
                    dataGenderGetValue = dataGender.getValue();
                }

                // read data.gender.getValue() == @string/female
                boolean dataGenderIsFemale = android.text.TextUtils.equals(dataGenderGetValue, this.mboundView1.getResources().getString(R.string.female));
            if((dirtyFlags & 0x400000L) != 0) {
                // A gender equal to R.string.female gets baby_female. Anything that is neither
                // male nor female, including null or "", gets baby_unknowngender.
                if(dataGenderIsFemale) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                dataGenderDrawable = getDrawableFromResource(this.mboundView1, dataGenderIsFemale ? R.drawable.baby_female : R.drawable.baby_unknowngender);
        }
        // name is not empty: check birthday
        if ((dirtyFlags & 0x8000L) != 0) {
                // Birthday is checked only when the name passed (0x8000). If the name is "",
                // dataBirthdayNotEmpty stays false, but the && below would be false anyway.
                if (data != null) {
                    // read data.birthday
                    dataBirthday = data.getBirthday();
                }
                updateLiveDataRegistration(4, dataBirthday);

                if (dataBirthday != null) {
                    // read data.birthday.getValue()
                    dataBirthdayGetValue = dataBirthday.getValue();
                }

                // read !data.birthday.getValue().isEmpty()
                dataBirthdayNotEmpty = !(dataBirthdayGetValue != null ? dataBirthdayGetValue.isEmpty() : false);
        }
        // isTest is read only when the profile value is non-null, so a null profile never
        // dereferences here.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (dataBabyProfileDataGetValue != null) {
                    // read data.babyProfileData.getValue().isTest()
                    dataBabyProfileDataIsTest = dataBabyProfileDataGetValue.isTest();
                }
        }
        if ((dirtyFlags & 0x351L) != 0) {
                // Example: name "Ann" with birthday "" gives false and adds 0x400, so the gender
                // check below is skipped. With a non-empty birthday it gives true and adds 0x800.
                dataNameAndBirthdayNotEmpty = dataNameNotEmpty && dataBirthdayNotEmpty;
            if((dirtyFlags & 0x351L) != 0) {
                if(dataNameAndBirthdayNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // read data.babyProfileData.getValue() != null ? data.babyProfileData.getValue().isTest() : false
                dataBabyProfileDataIsTestBoolean = ViewDataBinding.safeUnbox(dataBabyProfileDataNotNull ? dataBabyProfileDataIsTest : false);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // This only overwrites the drawable for the male case. For other genders the
                // female or unknown picture chosen in the 0x400000 branch is kept.
                if (dataGenderIsMale) {
                    dataGenderDrawable = getDrawableFromResource(this.mboundView1, R.drawable.baby_male);
                }
        }
        else {
                // When gender is not dirty the drawable is null, but the image is not touched
                // because the setter below uses the same 0x301 mask.
                dataGenderDrawable = null;
        }
        // name and birthday are not empty: check gender
        if ((dirtyFlags & 0x800L) != 0) {
                if (data != null) {
                    // read data.gender
                    dataGender = data.getGender();
                }
                updateLiveDataRegistration(0, dataGender);

                if (dataGender != null) {
                    // read data.gender.getValue()
                    dataGenderGetValue = dataGender.getValue();
                }

                // read !data.gender.getValue().isEmpty()
                dataGenderNotEmpty = !(dataGenderGetValue != null ? dataGenderGetValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0x351L) != 0) {
                // Example: name "Ann", birthday "x" and gender "" give false, so confirm is
                // disabled. With gender null the result is true, because null counts as not empty.
                dataNameBirthdayAndGenderNotEmpty = dataNameAndBirthdayNotEmpty && dataGenderNotEmpty;
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The gender picture and the gender text change together, since both come from slot 0.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dataGenderDrawable);
            TextViewBindingAdapter.setText(this.mboundView12, dataGenderGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // With isParent false, every text is disabled and every row loses clickability. The
            // confirm button gets the flag through bindVisibleOrGone.
            this.mboundView10.setEnabled(dataIsParentGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.mboundView11, dataSexClickAndroidViewViewOnClickListener, dataIsParentGetValueBoolean);
            this.mboundView12.setEnabled(dataIsParentGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.mboundView13, dataOnlyChildClickAndroidViewViewOnClickListener, dataIsParentGetValueBoolean);
            this.mboundView14.setEnabled(dataIsParentGetValueBoolean);
            BindingAdaptersKt.bindVisibleOrGone(this.mboundView17, dataIsParentGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.mboundView2, dataHeadClickAndroidViewViewOnClickListener, dataIsParentGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.mboundView5, dataNameClickAndroidViewViewOnClickListener, dataIsParentGetValueBoolean);
            this.mboundView6.setEnabled(dataIsParentGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.mboundView7, dataNicknameClickAndroidViewViewOnClickListener, dataIsParentGetValueBoolean);
            this.mboundView8.setEnabled(dataIsParentGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.mboundView9, dataBirthdayClickAndroidViewViewOnClickListener, dataIsParentGetValueBoolean);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The birthday text refreshes on its own bit, independent of the name chain that also
            // reads it.
            TextViewBindingAdapter.setText(this.mboundView10, dataBirthdayGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, dataIsOnlyChileGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdaptersKt.bindVisibleOrGone(this.mboundView15, dataBabyProfileDataIsTestBoolean);
            BindingAdaptersKt.bindVisibleOrGone(this.mboundView16, dataBabyProfileDataIsTestBoolean);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // These use the app's own setOnClick adapter, which takes no clickable flag, so
            // isParent does not gate these two listeners here.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView15, dataAssessResultClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView17, dataOnConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x351L) != 0) {
            // Enabled is recomputed whenever name, birthday or gender changes, using the chained
            // result worked out above.
            this.mboundView17.setEnabled(dataNameBirthdayAndGenderNotEmpty);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The placeholder and the avatar always get opposite visibilities from the same
            // isEmpty result.
            this.mboundView3.setVisibility(dataHeaderUrlIsEmptyViewVISIBLEViewGONE);
            BindingAdaptersKt.bindCircleAvatar(this.mboundView4, dataHeaderUrlGetValue);
            this.mboundView4.setVisibility(dataHeaderUrlIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The name text uses only 0x340, while the enabled state of confirm uses the wider
            // 0x351 mask.
            TextViewBindingAdapter.setText(this.mboundView6, dataNameGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The nickname text is the last view refreshed in each pass.
            TextViewBindingAdapter.setText(this.mboundView8, dataNicknameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        /**
         * setValue returns null when given null, so the view gets no listener instead of one with
         * a null target. Otherwise it returns this, so the same instance is reused from pass to
         * pass.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click on row mboundView11 to sexClick, passing on the clicked view.
            value.sexClick(view); 
        }
    }
    /**
     * Wired to the confirm button mboundView17; each click calls onConfirmClick on the bound view
     * model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onConfirmClick(view); 
        }
    }
    /**
     * Wired to mboundView15; each click calls assessResultClick on the bound view model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.assessResultClick(view); 
        }
    }
    /**
     * Wired to the birthday row mboundView9; each click calls birthdayClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.birthdayClick(view); 
        }
    }
    /**
     * Wired to the nickname row mboundView7; each click calls nicknameClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        public OnClickListenerImpl4 setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.nicknameClick(view); 
        }
    }
    /**
     * Wired to the name row mboundView5; each click calls nameClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        public OnClickListenerImpl5 setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.nameClick(view); 
        }
    }
    /**
     * Wired to the head row mboundView2; each click calls headClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        public OnClickListenerImpl6 setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.headClick(view); 
        }
    }
    /**
     * Wired to the only-child row mboundView13; each click calls onlyChildClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value;
        public OnClickListenerImpl7 setValue(com.obvovex.zaozi.ui.baby.vm.BabyProfileVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onlyChildClick(view); 
        }
    }
}
