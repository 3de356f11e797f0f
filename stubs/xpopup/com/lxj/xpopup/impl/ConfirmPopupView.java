// Stand-in for XPopup's ConfirmPopupView (XPopup.Builder.asConfirm): a center popup that inflates
// the caller's layout and fills the views with the ids tv_title, tv_content, tv_cancel and
// tv_confirm (looked up by name in the app's resources; a missing one is skipped). An empty title
// hides tv_title; empty texts keep the layout's own; the buttons call their listener, then dismiss.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, int layoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.layoutId = layoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = view("tv_title");
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) tvTitle.setVisibility(View.GONE);
            else tvTitle.setText(title);
        }
        TextView tvContent = view("tv_content");
        if (tvContent != null && !TextUtils.isEmpty(content)) tvContent.setText(content);
        TextView tvCancel = view("tv_cancel");
        if (tvCancel != null) {
            if (hideCancel) tvCancel.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        TextView tvConfirm = view("tv_confirm");
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    private TextView view(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }
}
