/*
 * The constructor builds the boxes in code and stores them in mBoxes in screen order, so the
 * watcher for box i can reach boxes i-1 and i+1. A text watcher moves focus forward and calls
 * checkComplete after each character. A key listener handles delete in an empty box by clearing
 * the previous box and focusing it. checkComplete reads every box and calls the listener only when
 * none is empty, so retyping a box after the code is complete reports the code again.
 */
package com.brasaro.yunhulu.cloudgourd.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A row of four boxes for a picture code, one character each. Typing a character moves on to
 * the next box, deleting in an empty box goes back one; when every box is filled the listener
 * gets the whole code.
 */
public class VerificationCodeInput extends LinearLayout {

    /**
     * Told the code once all boxes are filled.
     */
    public interface Listener {
        /**
         * Gets the characters of the boxes joined in order, first box first.
         */
        void onComplete(String code);
    }

    private static final int BOX_COUNT = 4;
    /**
     * The boxes are square; at density 3 each side is 132 px and each gap is 30 px.
     */
    private static final int BOX_SIZE_DP = 44;
    private static final int BOX_GAP_DP = 10;

    /**
     * Array index equals the box's position from the left; the watchers and checkComplete rely on
     * it.
     */
    private final EditText[] mBoxes = new EditText[BOX_COUNT];
    /**
     * May stay null; checkComplete then builds the code and tells no one.
     */
    private Listener mListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = createBox(context, density);
            int size = Math.round(BOX_SIZE_DP * density);
            LayoutParams params = new LayoutParams(size, size);
            // Only the boxes after the first get a left margin, so the row is 4×44 + 3×10 = 206 dp
            // wide.
            if (i > 0) {
                params.leftMargin = Math.round(BOX_GAP_DP * density);
            }
            addView(box, params);
            // Stored before watch(i) runs, because watch reads the box from mBoxes[index].
            mBoxes[i] = box;
            watch(i);
        }
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Empties all boxes and puts the cursor in the first.
     */
    public void reset() {
        // Each emptied box fires its watcher with empty text, which returns at once, so reset
        // moves no focus and reports no code.
        for (int i = BOX_COUNT - 1; i >= 0; i--) {
            mBoxes[i].setText("");
        }
        mBoxes[0].requestFocus();
    }

    private EditText createBox(Context context, float density) {
        EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setSingleLine(true);
        box.setPadding(0, 0, 0, 0);
        box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // One character per box; typing into a full box adds nothing.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.setTextColor(ContextCompat.getColor(context, R.color.black));
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(ContextCompat.getColor(context, R.color.white));
        // Math.max keeps a 1 px frame on screens whose density would round the stroke to 0.
        frame.setStroke(Math.max(1, Math.round(density)), ContextCompat.getColor(context, R.color.gray_bg));
        frame.setCornerRadius(4 * density);
        box.setBackground(frame);
        return box;
    }

    private void watch(final int index) {
        final EditText box = mBoxes[index];
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text (a deletion or reset) must not move focus or check completion.
                if (s.length() == 0) {
                    return;
                }
                // The last box has no next box, so focus stays on it.
                if (index < BOX_COUNT - 1) {
                    mBoxes[index + 1].requestFocus();
                }
                checkComplete();
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key down only, in an empty box other than the first: delete in an empty
                // box 2 clears box 1 and focuses it. Returning true consumes the key; otherwise
                // the box deletes its own character as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    mBoxes[index - 1].setText("");
                    mBoxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            if (box.getText().length() == 0) {
                // One empty box ends the check; boxes "a", "b", "", "d" report nothing.
                return;
            }
            code.append(box.getText());
        }
        if (mListener != null) {
            mListener.onComplete(code.toString());
        }
    }
}
