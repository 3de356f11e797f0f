// Stand-in for XPopup's XPopupCallback: the popup's life-cycle events, reported by BasePopupView.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** Returning true keeps the back press for the caller: the popup then stays open. */
    boolean onBackPressed(BasePopupView popupView);
}
