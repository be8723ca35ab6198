package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Colours a part of a text. An instance colours the first place where the part occurs in the
 * whole text (fillColor, then getResult); getMultiColorBuilder colours every occurrence of each
 * of several phrases in red.
 */
public class StringChangeColorUtils {

    private final Context mContext;
    private final String mContent;
    private final String mPart;
    private final int mColorRes;
    private SpannableStringBuilder mResult;

    public StringChangeColorUtils(Context context, String content, String part, int colorRes) {
        mContext = context;
        mContent = content == null ? "" : content;
        mPart = part;
        mColorRes = colorRes;
        mResult = new SpannableStringBuilder(mContent);
    }

    /**
     * Colours the part where it first occurs; a part that is empty or absent leaves the text as
     * it is.
     */
    public StringChangeColorUtils fillColor() {
        mResult = new SpannableStringBuilder(mContent);
        if (!TextUtils.isEmpty(mPart)) {
            int start = mContent.indexOf(mPart);
            if (start >= 0) {
                mResult.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, mColorRes)), start,
                        start + mPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /**
     * The whole text, coloured if fillColor ran.
     */
    public SpannableStringBuilder getResult() {
        return mResult;
    }

    /**
     * The text with every occurrence of each phrase in red.
     */
    public static SpannableStringBuilder getMultiColorBuilder(Context context, String content, String... phrases) {
        String text = content == null ? "" : content;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (phrases == null) {
            return builder;
        }
        int color = ContextCompat.getColor(context, R.color.red_text);
        for (String phrase : phrases) {
            if (TextUtils.isEmpty(phrase)) {
                continue;
            }
            int start = text.indexOf(phrase);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + phrase.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(phrase, start + phrase.length());
            }
        }
        return builder;
    }
}
