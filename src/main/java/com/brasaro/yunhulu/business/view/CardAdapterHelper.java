package com.brasaro.yunhulu.business.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.utils.DensityUtils;

/**
 * Sizes the cards of a horizontal card list: each card is as wide as the list less a margin on
 * both sides, where the neighbouring cards peek in; the first and the last card get that margin
 * outside them, so that every card can come to rest in the middle.
 */
public class CardAdapterHelper {

    /** Space between two cards, in dp, split over both cards. */
    private static final int PAGE_PADDING = 10;
    /** How much of a neighbouring card shows, in dp. */
    private static final int SHOW_WIDTH = 30;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.width = widthOf(parent)
                - DensityUtils.dip2px(itemView.getContext(), 2 * (PAGE_PADDING + SHOW_WIDTH));
        itemView.setLayoutParams(params);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DensityUtils.dip2px(itemView.getContext(), PAGE_PADDING);
        itemView.setPadding(padding, 0, padding, 0);
        int outer = padding + DensityUtils.dip2px(itemView.getContext(), SHOW_WIDTH);
        setMargins(itemView, position == 0 ? outer : 0, position == itemCount - 1 ? outer : 0);
    }

    /**
     * The list's width, or the screen's while the list is not laid out yet.
     */
    static int widthOf(ViewGroup parent) {
        int width = parent.getWidth();
        return width > 0 ? width : parent.getResources().getDisplayMetrics().widthPixels;
    }

    static void setMargins(View itemView, int left, int right) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (params.leftMargin != left || params.rightMargin != right) {
            params.leftMargin = left;
            params.rightMargin = right;
            itemView.setLayoutParams(params);
        }
    }
}
