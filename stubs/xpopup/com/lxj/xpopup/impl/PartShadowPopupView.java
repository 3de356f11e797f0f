// Stand-in for XPopup's PartShadowPopupView: a popup that opens just below the Builder's atView;
// only the window below that view is covered (dimmed), so the anchor stays visible.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context, Gravity.TOP, true);
    }

    @Override
    public BasePopupView show() {
        boolean wasShowing = isShow();
        super.show();
        View anchor = popupInfo.atView;
        if (!wasShowing && anchor != null) {
            int[] anchorAt = new int[2];
            int[] parentAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            ((View) getParent()).getLocationInWindow(parentAt);
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin =
                    anchorAt[1] - parentAt[1] + anchor.getHeight();
            requestLayout();
        }
        return this;
    }
}
