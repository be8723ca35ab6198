package com.brasaro.yunhulu.business.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.utils.DensityUtils;

/**
 * Sizes the cards of a horizontal card strip whose neighbours peek in by a width the adapter
 * chooses: each card is as wide as the strip less that width and a padding on both sides, and
 * the first and last cards get the same amount outside them, so that each can rest in the middle.
 */
public class CardAdapterHelper1 {

    private int mPagePadding;
    private int mShowWidth;

    /**
     * @param pagePadding space in dp on each side of a card
     * @param showWidth   how much of a neighbouring card shows, in dp
     */
    public void onCreateViewHolder(ViewGroup parent, View itemView, int pagePadding, int showWidth) {
        mPagePadding = pagePadding;
        mShowWidth = showWidth;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.width = widthOf(parent)
                - DensityUtils.dip2px(itemView.getContext(), 2 * (pagePadding + showWidth));
        itemView.setLayoutParams(params);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DensityUtils.dip2px(itemView.getContext(), mPagePadding);
        itemView.setPadding(padding, 0, padding, 0);
        int outer = padding + DensityUtils.dip2px(itemView.getContext(), mShowWidth);
        setMargins(itemView, position == 0 ? outer : 0, position == itemCount - 1 ? outer : 0);
    }

    /**
     * The list's width, or the screen's while the list is not laid out yet.
     */
    private static int widthOf(ViewGroup parent) {
        int width = parent.getWidth();
        return width > 0 ? width : parent.getResources().getDisplayMetrics().widthPixels;
    }

    private static void setMargins(View itemView, int left, int right) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (params.leftMargin != left || params.rightMargin != right) {
            params.leftMargin = left;
            params.rightMargin = right;
            itemView.setLayoutParams(params);
        }
    }
}
