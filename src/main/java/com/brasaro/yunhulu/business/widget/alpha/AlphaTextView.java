package com.brasaro.yunhulu.business.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that fades to half its opacity while it is pressed, as touch feedback for texts
 * used as buttons.
 */
public class AlphaTextView extends TextView {

    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? AlphaImageButton.PRESSED_ALPHA : 1f);
    }
}
