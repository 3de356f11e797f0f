// Stand-in for XPopup's PopupAnimation: the built-in show/dismiss animations the app picks.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromRight,
    TranslateAlphaFromRight
}
