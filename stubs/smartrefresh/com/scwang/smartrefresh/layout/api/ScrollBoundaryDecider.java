// Stand-in for SmartRefreshLayout 1.x's ScrollBoundaryDecider: says whether the content is at the
// edge where a refresh (top) or load-more (bottom) pull may start.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
