// Stand-in for XPopup's PopupInfo: the options an XPopup.Builder hands to the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public boolean hasBlurBg;
    public boolean autoOpenSoftInput;
    public View atView;
    public XPopupCallback callback;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}
