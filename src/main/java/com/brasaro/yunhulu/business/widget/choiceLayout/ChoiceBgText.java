package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A choice text that shows its checked state by its background colour: blue when checked, light
 * grey otherwise (the line segments under the month labels of a period picker).
 */
public class ChoiceBgText extends CheckableTextView {

    public ChoiceBgText(Context context) {
        this(context, null);
    }

    public ChoiceBgText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyChecked(boolean checked) {
        setBackgroundColor(color(checked ? R.color.blue_bg : R.color.gray_bg));
    }
}
