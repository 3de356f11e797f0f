// Stand-in for XPopup's FullScreenPopupView: a popup whose content fills the whole window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context, Gravity.FILL, false);
    }
}
