package com.brasaro.yunhulu.business.view.viewHolder;

import android.view.View;

/**
 * Told when the main area of a list row is tapped, as apart from the row's own buttons.
 */
public interface OnLayoutClickListener {
    void onItemClick(View view, int position);
}
