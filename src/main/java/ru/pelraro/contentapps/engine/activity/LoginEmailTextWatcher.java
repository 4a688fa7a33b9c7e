/*
 * Attached to the login field. Only afterTextChanged does any work; the other two callbacks are
 * empty because TextWatcher requires them.
 */
package ru.pelraro.contentapps.engine.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing '@' at the end of the login offers the mail domains.
 */
final class LoginEmailTextWatcher implements TextWatcher {

    final LoginPage page;

    LoginEmailTextWatcher(final LoginPage page) {
        this.page = page;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // This fires on any change that leaves '@' last, including text set by code. The length
        // check keeps charAt from running on an emptied field.
        if (s != null && s.length() > 0 && s.charAt(s.length() - 1) == '@') {
            page.showDomainChooser();
        }
    }
}
