// Stand-in for XPopup's CenterPopupView: a popup whose content sits in the middle of a dimmed
// window (width capped by getMaxWidth()).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER, true);
    }
}
