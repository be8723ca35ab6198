// Stand-in for StickyScrollView's scroll listener (com.amar.library, served by no registry reached
// here): written from the app's callers.
package com.amar.library.ui.interfaces;

/**
 * Told of every scroll of a StickyScrollView (new and old positions, as View.onScrollChanged
 * gives them) and when a scroll stops against the top or bottom end.
 */
public interface IScrollViewListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onScrollStopped(boolean isStopped);
}
