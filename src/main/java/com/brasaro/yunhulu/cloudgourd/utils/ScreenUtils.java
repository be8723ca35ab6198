package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /**
     * The screen's width, in dp when inDp is true, otherwise in pixels.
     */
    public static int getScreenWidth(Activity activity, boolean inDp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return inDp ? Math.round(metrics.widthPixels / metrics.density) : metrics.widthPixels;
    }
}
