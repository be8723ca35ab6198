/*
 * Multiplies the dp value by the display's density through TypedValue.applyDimension; for example,
 * 10 dp on a density-2.0 screen gives 20.0.
 */
package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to (fractional) pixels.
 */
public class ViewUtils {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
