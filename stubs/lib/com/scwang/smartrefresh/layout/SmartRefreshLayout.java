// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (a pull-to-refresh layout that no
// registry reached here serves): written from the app's callers, with the members they call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (the list). Pulling the content down from its top past a threshold
 * starts a refresh; pulling it up from its end, or (with auto load-more, the default) scrolling a
 * RecyclerView content to its end, starts loading more. Each runs until the code calls the
 * matching finish method; after a "no more data" finish nothing more is loaded until
 * {@link #resetNoMoreData()}. Nothing is drawn for a pull: the content stays in place.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private final int mThreshold;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableAutoLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private float mDownY;
    private boolean mPullingDown;
    private boolean mPullingUp;

    public SmartRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    /**
     * In this stub a finish ends the refresh at once, by clearing the flag, and draws nothing; the
     * library first closes its header with an animation before the layout can refresh again.
     */
    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishRefreshWithNoMoreData() {
        mNoMoreData = true;
        finishRefresh();
    }

    public void finishLoadMore() {
        mLoading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // In this stub only a RecyclerView content loads more by itself on scrolling to its end;
        // the library also does this for other scrolling content, such as a ListView.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullingDown = false;
                mPullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - mDownY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                return mPullingDown || mPullingUp || startPull(dy);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy / 2) >= mThreshold;
                boolean wasPulling = mPullingDown || mPullingUp;
                if (released && mPullingDown) {
                    startRefresh();
                } else if (released && mPullingUp) {
                    startLoadMore();
                }
                mPullingDown = false;
                mPullingUp = false;
                return wasPulling;
            }
            default:
                return false;
        }
    }

    private boolean startPull(float dy) {
        if (dy > mTouchSlop && canPullDown()) {
            mPullingDown = true;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mPullingUp = true;
        }
        return mPullingDown || mPullingUp;
    }

    private boolean canPullDown() {
        View content = getContent();
        return !mRefreshing && !mLoading && mRefreshListener != null
                && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContent();
        return !mRefreshing && !mLoading && !mNoMoreData && mLoadMoreListener != null
                && content != null && !content.canScrollVertically(1);
    }

    private void startRefresh() {
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
