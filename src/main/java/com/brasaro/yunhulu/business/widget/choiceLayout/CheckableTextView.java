package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Base of the choice texts: a text that holds a checked state, shows it with its own look and
 * adds state_checked to its drawable state, so that selectors in layouts follow it too. A tap
 * does not change the state; the screen sets it.
 */
abstract class CheckableTextView extends TextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;

    CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
        applyChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    /**
     * Shows the state: text colour, background or both.
     */
    protected abstract void applyChecked(boolean checked);

    protected int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * A filled and/or outlined rectangle with the given corner radius in dp.
     */
    protected GradientDrawable shape(int fillColor, int strokeColor, float cornerDp) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(Math.max(1, Math.round(density)), strokeColor);
        drawable.setCornerRadius(cornerDp * density);
        return drawable;
    }
}
