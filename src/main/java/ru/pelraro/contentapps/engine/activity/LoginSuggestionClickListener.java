package ru.pelraro.contentapps.engine.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A picked login suggestion fills the login field and moves on to the password.
 */
final class LoginSuggestionClickListener implements AdapterView.OnItemClickListener {

    final LoginPage page;

    LoginSuggestionClickListener(final LoginPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        page.loginField.setText(page.loginAdapter.getItem(position));
        page.passwordField.requestFocus();
    }
}
