package com.brasaro.yunhulu.business.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the screen at hand.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
