// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh, not served by
// any registry reached here): written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes its content when pulled down and loads more when pulled up or scrolled
 * to its end; the listeners receive it, and the code ends each refresh or load with a finish call.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
