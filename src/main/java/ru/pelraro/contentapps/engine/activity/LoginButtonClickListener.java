package ru.pelraro.contentapps.engine.activity;

import android.view.View;

/**
 * The '@' button beside the login offers the mail domains.
 */
final class LoginButtonClickListener implements View.OnClickListener {

    final LoginPage page;

    LoginButtonClickListener(final LoginPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(final View v) {
        page.showDomainChooser();
    }
}
