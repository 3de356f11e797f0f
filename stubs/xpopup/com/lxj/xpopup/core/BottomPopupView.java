// Stand-in for XPopup's BottomPopupView: a popup whose content sits at the bottom of a dimmed
// window and slides up from there.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM, true);
    }
}
