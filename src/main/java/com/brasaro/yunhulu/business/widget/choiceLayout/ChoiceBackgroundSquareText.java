package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A square-cornered choice button: filled blue with white text when checked, light grey with
 * grey text otherwise (the five / ten year switch of a chart).
 */
public class ChoiceBackgroundSquareText extends CheckableTextView {

    public ChoiceBackgroundSquareText(Context context) {
        this(context, null);
    }

    public ChoiceBackgroundSquareText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyChecked(boolean checked) {
        if (checked) {
            setTextColor(color(R.color.white));
            setBackground(shape(color(R.color.blue_bg), color(R.color.blue_bg), 0));
        } else {
            setTextColor(color(R.color.gray_1));
            setBackground(shape(color(R.color.bg_color), color(R.color.bg_color), 0));
        }
    }
}
