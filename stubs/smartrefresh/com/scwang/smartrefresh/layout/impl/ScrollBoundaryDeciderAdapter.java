// Stand-in for SmartRefreshLayout 1.x's ScrollBoundaryDeciderAdapter: the default boundaries, a
// refresh when the content cannot scroll further up, a load-more when it cannot scroll further down.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {
    @Override
    public boolean canRefresh(View content) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return !content.canScrollVertically(1);
    }
}
