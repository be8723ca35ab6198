package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A square-cornered, outlined choice text: blue outline and text when checked, grey outline and
 * dark text otherwise (the entries of a filter list).
 */
public class ChoiceBgSquareText extends CheckableTextView {

    public ChoiceBgSquareText(Context context) {
        this(context, null);
    }

    public ChoiceBgSquareText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyChecked(boolean checked) {
        if (checked) {
            setTextColor(color(R.color.blue_bg));
            setBackground(shape(color(R.color.white), color(R.color.blue_bg), 0));
        } else {
            setTextColor(color(R.color.black));
            setBackground(shape(color(R.color.white), color(R.color.gray_bg), 0));
        }
    }
}
