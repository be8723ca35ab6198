package com.brasaro.yunhulu.business.widget.refreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * The header that a pull-to-refresh list shows above its first row while it is pulled down:
 * a centred line of text asking to pull.
 */
public class ClassicRefreshHeaderView extends FrameLayout {

    public ClassicRefreshHeaderView(Context context) {
        this(context, null);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("下拉刷新");
        text.setTextColor(ContextCompat.getColor(context, R.color.gray));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
