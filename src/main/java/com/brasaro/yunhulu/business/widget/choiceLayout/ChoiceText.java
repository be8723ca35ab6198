package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A choice text that shows its checked state by its colour: blue when checked, grey otherwise
 * (the month labels of a period picker).
 */
public class ChoiceText extends CheckableTextView {

    public ChoiceText(Context context) {
        this(context, null);
    }

    public ChoiceText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyChecked(boolean checked) {
        setTextColor(color(checked ? R.color.blue_bg : R.color.gray));
    }
}
