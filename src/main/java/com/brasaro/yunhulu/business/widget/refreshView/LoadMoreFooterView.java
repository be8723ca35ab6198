package com.brasaro.yunhulu.business.widget.refreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * The footer of a list that loads its next page when scrolled to the end. While a page is
 * loading it shows so and refuses to start another load; otherwise it is hidden and a load may
 * start.
 */
public class LoadMoreFooterView extends FrameLayout {

    /**
     * GONE: nothing is loading, the footer is hidden. LOADING: a page is on its way.
     */
    public enum Status {
        GONE, LOADING
    }

    private Status mStatus = Status.GONE;
    private final TextView mText;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setText("正在加载...");
        mText.setTextColor(ContextCompat.getColor(context, R.color.gray));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        mStatus = status;
        mText.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
    }

    /**
     * True unless a page is already loading.
     */
    public boolean canLoadMore() {
        return mStatus == Status.GONE;
    }
}
