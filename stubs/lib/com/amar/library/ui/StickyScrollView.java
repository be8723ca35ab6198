// Stand-in for com.amar.library.ui.StickyScrollView (served by no registry reached here): a
// ScrollView that reports its scrolling; written from the app's callers.
package com.amar.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.amar.library.ui.interfaces.IScrollViewListener;

/**
 * A ScrollView that tells its listener of each scroll, and tells it that the scroll stopped when
 * it is held at the top or bottom end.
 */
public class StickyScrollView extends ScrollView {
    private IScrollViewListener mScrollViewListener;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(IScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedY && mScrollViewListener != null) {
            mScrollViewListener.onScrollStopped(true);
        }
    }
}
