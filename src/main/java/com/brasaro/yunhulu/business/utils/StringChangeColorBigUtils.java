package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Joins two or three pieces of text and colours one of them: the first ("*" before a label),
 * the middle (a count or a link inside a sentence) or the last (a state after a name).
 */
public class StringChangeColorBigUtils {

    public static SpannableStringBuilder ChangeColorStart(Context context, String colored, String rest, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(context, builder, colored, colorRes);
        builder.append(nonNull(rest));
        return builder;
    }

    public static SpannableStringBuilder ChangeColorMiddle(Context context, String start, String colored, String end,
                                                           int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(nonNull(start));
        append(context, builder, colored, colorRes);
        builder.append(nonNull(end));
        return builder;
    }

    public static SpannableStringBuilder ChangeColorEnd(Context context, String start, String colored, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(nonNull(start));
        append(context, builder, colored, colorRes);
        return builder;
    }

    private static void append(Context context, SpannableStringBuilder builder, String colored, int colorRes) {
        int from = builder.length();
        builder.append(nonNull(colored));
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), from, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
