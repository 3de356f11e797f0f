// Stand-in for SmartRefreshLayout 1.x's RefreshState: the pull / load states a header or footer shows.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
