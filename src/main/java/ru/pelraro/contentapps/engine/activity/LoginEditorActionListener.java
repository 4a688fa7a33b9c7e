package ru.pelraro.contentapps.engine.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.ViewIds;

/**
 * The keyboard's action on the password field signs in; on the login field it does nothing here.
 */
final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginPage page;

    LoginEditorActionListener(final LoginPage page) {
        this.page = page;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (v.getId() != ViewIds.passwd) {
            return false;
        }
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            page.attemptLogin();
        }
        return true;
    }
}
