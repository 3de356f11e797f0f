// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: a view shown above the content while it is
// pulled down; SmartRefreshLayout tells it the pull state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    void onStateChanged(RefreshState state);
}
