// Stand-in for IRecyclerView's refresh listener (com.aspsine:irecyclerview, not served by any
// registry reached here): written from the app's callers.
package com.aspsine.irecyclerview;

/**
 * Told when the user pulls an {@link IRecyclerView} down far enough to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
