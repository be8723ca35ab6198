package com.brasaro.yunhulu.business.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal card list as CardAdapterHelper1 does, with fixed measures: 10 dp
 * of padding on each side of a card, and 30 dp of each neighbouring card peeking in.
 */
public class CardAdapterHelper extends CardAdapterHelper1 {

    /** Space between two cards, in dp, split over both cards. */
    private static final int PAGE_PADDING = 10;
    /** How much of a neighbouring card shows, in dp. */
    private static final int SHOW_WIDTH = 30;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        onCreateViewHolder(parent, itemView, PAGE_PADDING, SHOW_WIDTH);
    }
}
