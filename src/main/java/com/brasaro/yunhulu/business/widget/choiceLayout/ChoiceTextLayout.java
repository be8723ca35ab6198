/*
 * Colours every plain text inside the row, at any depth, blue when checked and black otherwise.
 * The base setChecked first hands the state to the checkable children and then calls applyChecked.
 * The constructor makes no such call, so the texts keep their layout colours until the first
 * setChecked.
 */
package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * The title row of a choice: its texts turn blue while the choice is checked and dark grey
 * otherwise.
 */
public class ChoiceTextLayout extends CheckableLinearLayout {

    public ChoiceTextLayout(Context context) {
        this(context, null);
    }

    public ChoiceTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyChecked(boolean checked) {
        colorTexts(this, ContextCompat.getColor(getContext(), checked ? R.color.blue_bg : R.color.black));
    }

    private static void colorTexts(ViewGroup group, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Checkable texts are skipped because they already got the state from the base class
            // and draw their own colours. Nested groups, checkable or not, are walked too.
            if (child instanceof TextView && !(child instanceof Checkable)) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                colorTexts((ViewGroup) child, color);
            }
        }
    }
}
