// Stand-in for XPopup's PopupAnimator: a custom show/dismiss animation; BasePopupView sets
// targetView to the popup's content, then calls initAnimator and animateShow / animateDismiss.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();

    public int getDuration() {
        return 300;
    }
}
