/*
 * A ScrollView that, whenever it is asked whether to intercept a touch, first tells its parent not
 * to intercept touches, so an enclosing scrollable parent leaves the gesture to this view.
 */
package com.obvovex.zaozi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 请求父布局不要拦截
        getParent().requestDisallowInterceptTouchEvent(true);
        // Whether this view takes the gesture from its own children is still left to the standard
        // ScrollView logic.
        return super.onInterceptTouchEvent(ev);
    }

}
