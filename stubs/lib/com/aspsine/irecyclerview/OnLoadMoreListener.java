// Stand-in for IRecyclerView's load-more listener (com.aspsine:irecyclerview, not served by any
// registry reached here): written from the app's callers.
package com.aspsine.irecyclerview;

/**
 * Told when the user scrolls an {@link IRecyclerView} to its last row.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
