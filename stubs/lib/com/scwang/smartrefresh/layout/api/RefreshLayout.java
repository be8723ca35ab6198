// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh, not served by
// any registry reached here): written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout that the refresh and load-more listeners receive; the app ends each refresh or load
 * through its SmartRefreshLayout.
 */
public interface RefreshLayout {
}
