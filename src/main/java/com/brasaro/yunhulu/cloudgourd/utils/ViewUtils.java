package com.brasaro.yunhulu.cloudgourd.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * View helpers: dp to pixels, and a picture at the right end of a text.
 */
public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Puts the drawable at the right of the text, in place of any drawables it had.
     */
    public static void setDrawableRight(Context context, TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
