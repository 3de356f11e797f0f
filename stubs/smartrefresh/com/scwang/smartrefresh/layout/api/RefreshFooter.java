// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: a view shown below the content while it is
// pulled up or loading more; SmartRefreshLayout tells it the load state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    void onStateChanged(RefreshState state);
}
