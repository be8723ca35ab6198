/*
 * Draws the row as a white box with 4 dp corners, and the box's outline follows the checked state.
 * The base setChecked calls applyChecked after it has handed the state to the checkable children.
 */
package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * The tappable box of a choice: outlined in blue while the choice is checked and in light grey
 * otherwise.
 */
public class ChoiceItemLayout extends CheckableLinearLayout {

    public ChoiceItemLayout(Context context) {
        this(context, null);
    }

    public ChoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base constructor draws no background, so this sets the unchecked outline before any
        // setChecked.
        applyChecked(false);
    }

    @Override
    protected void applyChecked(boolean checked) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // The outline is one dp wide and at least one pixel: density 2.75 gives 3 px and density
        // 0.75 gives 1 px.
        box.setStroke(Math.max(1, Math.round(density)),
                ContextCompat.getColor(getContext(), checked ? R.color.blue_bg : R.color.gray_bg));
        box.setCornerRadius(4 * density);
        setBackground(box);
    }
}
