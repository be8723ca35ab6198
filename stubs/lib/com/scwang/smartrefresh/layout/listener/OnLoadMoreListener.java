// Stand-in for SmartRefreshLayout's load-more listener (com.scwang.smartrefresh, not served by any
// registry reached here): written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the layout is pulled up, or its list scrolled to the end, to load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
