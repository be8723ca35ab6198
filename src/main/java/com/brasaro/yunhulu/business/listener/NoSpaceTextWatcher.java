package com.brasaro.yunhulu.business.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for fields that take no spaces. After each change it hands on the text without
 * spaces and the cursor position in that text (after what was typed), so that the field can
 * take both back: setText(s) then setSelection(start). Changes made while it is handing on are
 * not reported again.
 */
public abstract class NoSpaceTextWatcher implements TextWatcher {

    private boolean mChanging;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mChanging) {
            return;
        }
        String text = s.toString();
        int end = Math.min(start + count, text.length());
        String clean = text.replace(" ", "");
        int cursor = text.substring(0, end).replace(" ", "").length();
        mChanging = true;
        try {
            onTextChange(clean, cursor, before, count);
        } finally {
            mChanging = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    protected abstract void onTextChange(CharSequence s, int start, int before, int count);
}
