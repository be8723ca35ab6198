package com.brasaro.yunhulu.business.view.viewHolder;

import android.view.View;

/**
 * Told when a list row (or a view in it) is tapped, with the row's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
