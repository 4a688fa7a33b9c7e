/*
 * Passes the phone field's text to a Listener after each edit; the two earlier TextWatcher
 * callbacks are left empty.
 */
package ru.pelraro.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the phone field's text to its listener after every change.
 */
public class PhoneTextWatcher implements TextWatcher {

    public interface Listener {
        void checkPhone(String phone);
    }

    private final Listener listener;

    public PhoneTextWatcher(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole field text is passed, not just the span that changed, so checkPhone sees the
        // complete number each time.
        listener.checkPhone(s.toString());
    }
}
