package com.obvovex.zaozi.widget.sidebar.listener;

/**
 * Told by QuickSideBarView of the letter under the finger (its index and the y of its centre in
 * the side bar) and of the finger going down and up. Java, so implementations may take the letter
 * as nullable or not.
 */
public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
