// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a text footer telling the load state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        onStateChanged(RefreshState.None);
    }

    /** Translate is the only style: the footer always moves with the content. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        setText(state == RefreshState.Loading ? "正在加载..."
                : state == RefreshState.ReleaseToLoad ? "释放立即加载" : "上拉加载更多");
    }
}
