package com.brasaro.yunhulu.business.view.viewHolder;

/**
 * Told when the switch of a list row is tapped, with the switch's state and the row's position.
 */
public interface OnSwitchClickListener {
    void OnItemClick(boolean isChecked, int position);
}
