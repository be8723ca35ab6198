package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * One option of a single choice: a rounded, outlined text, blue when checked and grey otherwise.
 */
public class SingleChoiceText extends CheckableTextView {

    public SingleChoiceText(Context context) {
        this(context, null);
    }

    public SingleChoiceText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyChecked(boolean checked) {
        int colorRes = checked ? R.color.blue_bg : R.color.gray;
        setTextColor(color(colorRes));
        setBackground(shape(color(R.color.white), color(colorRes), 4));
    }
}
