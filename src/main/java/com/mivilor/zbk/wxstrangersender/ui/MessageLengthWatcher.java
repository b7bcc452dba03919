/*
 * A TextWatcher whose only work is in onTextChanged; the other two callbacks are empty.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 长度计数器: keeps the counter at the text's length.
 */
class MessageLengthWatcher implements TextWatcher {
    final Activity activity;
    private final TextView counter;

    MessageLengthWatcher(Activity activity, TextView counter) {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole text after the change, not the changed span, so the count is absolute:
        // typing a fourth character shows 4, and clearing the field shows 0.
        counter.setText(String.valueOf(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
