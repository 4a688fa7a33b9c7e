package ru.pelraro.contentapps.engine.activity;

import android.accounts.Account;
import android.app.Dialog;
import android.view.View;

import ru.pelraro.util.AuthStore;

/**
 * A row of the system-account picker: the tapped account (the row's tag) becomes the preferred
 * one and its token is asked for.
 */
final class AccountSelectClickListener implements View.OnClickListener {

    final LoginPage page;
    final Dialog dialog;

    AccountSelectClickListener(final LoginPage page, final Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        AuthStore.setPreferredAccount(page, ((Account) v.getTag()).name);
        dialog.dismiss();
        page.requestAuthToken();
    }
}
