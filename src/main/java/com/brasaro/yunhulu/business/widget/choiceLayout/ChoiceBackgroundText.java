package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A rounded choice button: filled blue with white text when checked, outlined grey with dark
 * text otherwise (the patent kinds of a service page).
 */
public class ChoiceBackgroundText extends CheckableTextView {

    public ChoiceBackgroundText(Context context) {
        this(context, null);
    }

    public ChoiceBackgroundText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyChecked(boolean checked) {
        if (checked) {
            setTextColor(color(R.color.white));
            setBackground(shape(color(R.color.blue_bg), color(R.color.blue_bg), 4));
        } else {
            setTextColor(color(R.color.black));
            setBackground(shape(color(R.color.white), color(R.color.gray_bg), 4));
        }
    }
}
