/*
 * Binds a settings screen, a LinearLayout holding nine TextViews, to a SettingVM so that each
 * TextView sends its clicks to a different view model method. setData stores the view model,
 * raises dirty flag 0x1 and schedules a rebind, while invalidateAll raises flag 0x2 instead.
 * executeBindings later takes and clears the flags under the object's lock. If either bit was set,
 * it points nine cached listener objects at the current view model and gives one listener to each
 * TextView through the app's setOnClick adapter. The nested listener classes each hold a SettingVM
 * and pass the clicked view to one of its click methods.
 */
package com.obvovex.zaozi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The local field count is 0 and onFieldChange returns false, so changes inside the SettingVM are
 * not observed here; a new bind pass follows setData or invalidateAll.
 */
public class SettingFragmentBindingImpl extends SettingFragmentBinding {

    /**
     * Both tables are null, so no included layouts are merged and no view is looked up by id;
     * mapBindings finds every bound view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The TextViews in slots 1 to 9 of the bindings array each get one click listener in
     * executeBindings; the root LinearLayout in slot 0 gets none.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // OnClickListener
    private OnClickListenerImpl mDataEncourageClickAndroidViewViewOnClickListener;
    /**
     * Like the encourage listener above, each of these fields starts null and is created on the
     * first bind pass that has a non-null view model. Later passes reuse the same object and only
     * change the view model it points to.
     */
    private OnClickListenerImpl1 mDataNightModeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataAboutAppAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataLogoutClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDataAccountSecurityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mDataSecretClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mDataFeedBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mDataNotificationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mDataCleanCacheAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 10-slot array, with slot 0 for the root layout and slots
     * 1 to 9 for the TextViews; the private constructor then casts each slot.
     */
    public SettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields tells the base class that no observable fields need listeners.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared once the view has been captured, because
        // mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds this object
        // instead of building another.
        setRootTag(root);
        // This must run after every view field is assigned, because it schedules executeBindings,
        // which reads them. It also replaces the all-ones starting value of the flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x2 by itself passes the 0x3 test in
                // executeBindings, so keeping a pending 0x1 bit would change nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setData or invalidateAll call until the next executeBindings has taken
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts, the same id setData reports. Any other
        // id returns false and changes nothing, and an object that is not a SettingVM fails the
        // cast.
        if (1 == variableId) {
            setData((com.obvovex.zaozi.ui.user.setting.vm.SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obvovex.zaozi.ui.user.setting.vm.SettingVM Data) {
        // mData is written before the flag is set, so a bind pass that sees the flag also sees the
        // new value. A null view model is accepted and gives all nine views a null listener.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one synchronized block. A setData that arrives
            // during binding therefore sets a fresh bit and asks for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvovex.zaozi.ui.user.setting.vm.SettingVM data = mData;
        // All nine locals stay null when data is null, and those nulls are what each TextView
        // receives below.
        OnClickListenerImpl dataEncourageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 dataFeedBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 dataAboutAppAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 dataAccountSecurityClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 dataNotificationClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 dataCleanCacheAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dataNightModeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 dataSecretClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 dataLogoutClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the data flag and the invalidate flag; with neither set, the pass leaves
        // every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {



                    // Each step below creates its cached listener if needed and calls
                    // setValue(data). Because data is non-null here, setValue returns the listener
                    // itself.
                    if (data != null) {
                        // read data::encourageClick
                        dataEncourageClickAndroidViewViewOnClickListener = (((mDataEncourageClickAndroidViewViewOnClickListener == null) ? (mDataEncourageClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataEncourageClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::nightModeClick
                        dataNightModeClickAndroidViewViewOnClickListener = (((mDataNightModeClickAndroidViewViewOnClickListener == null) ? (mDataNightModeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataNightModeClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::aboutApp
                        dataAboutAppAndroidViewViewOnClickListener = (((mDataAboutAppAndroidViewViewOnClickListener == null) ? (mDataAboutAppAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataAboutAppAndroidViewViewOnClickListener).setValue(data));
                        // read data::logoutClick
                        dataLogoutClickAndroidViewViewOnClickListener = (((mDataLogoutClickAndroidViewViewOnClickListener == null) ? (mDataLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataLogoutClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::accountSecurityClick
                        dataAccountSecurityClickAndroidViewViewOnClickListener = (((mDataAccountSecurityClickAndroidViewViewOnClickListener == null) ? (mDataAccountSecurityClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDataAccountSecurityClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::secretClick
                        dataSecretClickAndroidViewViewOnClickListener = (((mDataSecretClickAndroidViewViewOnClickListener == null) ? (mDataSecretClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mDataSecretClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::feedBackClick
                        dataFeedBackClickAndroidViewViewOnClickListener = (((mDataFeedBackClickAndroidViewViewOnClickListener == null) ? (mDataFeedBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mDataFeedBackClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::notificationClick
                        dataNotificationClickAndroidViewViewOnClickListener = (((mDataNotificationClickAndroidViewViewOnClickListener == null) ? (mDataNotificationClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mDataNotificationClickAndroidViewViewOnClickListener).setValue(data));
                        // read data::cleanCache
                        dataCleanCacheAndroidViewViewOnClickListener = (((mDataCleanCacheAndroidViewViewOnClickListener == null) ? (mDataCleanCacheAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mDataCleanCacheAndroidViewViewOnClickListener).setValue(data));
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots map to actions as follows: 1 account security, 2 secret, 3 notification, 4
            // clean cache, 5 night mode, 6 feedback, 7 encourage, 8 about app, 9 logout.
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView1, dataAccountSecurityClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView2, dataSecretClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView3, dataNotificationClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView4, dataCleanCacheAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView5, dataNightModeClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView6, dataFeedBackClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView7, dataEncourageClickAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView8, dataAboutAppAndroidViewViewOnClickListener);
            com.obvovex.zaozi.bindings.BindingAdaptersKt.setOnClick(this.mboundView9, dataLogoutClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered with the base class.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        /**
         * Returns null for a null view model and the listener otherwise, so the caller's
         * assignment gets no listener unless there is a view model to call.
         */
        public OnClickListenerImpl setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to encourageClick on the view model given by the most recent
            // setValue.
            value.encourageClick(arg0);
        }
    }
    /**
     * Works like OnClickListenerImpl but calls nightModeClick; each of the classes below differs
     * only in the SettingVM method it calls.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl1 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.nightModeClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl2 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.aboutApp(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl3 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The logout row in slot 9 reaches logoutClick through this listener.
            value.logoutClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl4 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.accountSecurityClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl5 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.secretClick(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl6 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.feedBackClick(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl7 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.notificationClick(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.obvovex.zaozi.ui.user.setting.vm.SettingVM value;
        public OnClickListenerImpl8 setValue(com.obvovex.zaozi.ui.user.setting.vm.SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clean cache row in slot 4 reaches cleanCache through this listener.
            value.cleanCache(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
