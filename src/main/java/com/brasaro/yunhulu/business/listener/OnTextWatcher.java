package com.brasaro.yunhulu.business.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for code that only cares about the text after each change.
 */
public abstract class OnTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChange(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    protected abstract void onTextChange(CharSequence s, int start, int before, int count);
}
