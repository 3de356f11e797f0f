/*
 * Declares the typed binding for the full-screen edit popup layout. It holds the content editor,
 * title bar, count and tip views and the bindable CommonFullEditPopup variable. Its static inflate
 * and bind methods create instances for R.layout.common_edit_full_popup through the data-binding
 * runtime.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.widget.TitleBarView;
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup;

public abstract class CommonEditFullPopupBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TitleBarView titleBarView;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTip;
    /**
     * Held here for getData. It is protected so that the concrete subclass implementing setData
     * can assign it.
     */
    @Bindable
    protected CommonFullEditPopup mData;

    /**
     * _localFieldCount is the number of observable fields that the concrete binding tracks. The
     * four views arrive already located from the layout.
     */
    protected CommonEditFullPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent,
            TitleBarView titleBarView, TextView tvCount, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.titleBarView = titleBarView;
        this.tvCount = tvCount;
        this.tvTip = tvTip;
    }

    public abstract void setData(@Nullable CommonFullEditPopup data);

    @Nullable
    public CommonFullEditPopup getData() {
        return mData;
    }

    @NonNull
    public static CommonEditFullPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; the deprecated overload lets
        // a caller pass its own component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonEditFullPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonEditFullPopupBinding>inflateInternal(inflater, R.layout.common_edit_full_popup, root, attachToRoot, component);
    }
    @NonNull
    public static CommonEditFullPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonEditFullPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attachToRoot, so the returned root view is not attached
        // to any parent.
        return ViewDataBinding.<CommonEditFullPopupBinding>inflateInternal(inflater, R.layout.common_edit_full_popup, null, false, component);
    }
    @NonNull
    public static CommonEditFullPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonEditFullPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, passing the layout id so the runtime can match
        // the view to this binding type.
        return (CommonEditFullPopupBinding)bind(component, view, R.layout.common_edit_full_popup);
    }
}
