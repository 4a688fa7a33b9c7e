package ru.pelraro.contentapps.engine.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import ru.pelraro.util.AuthStore;
import ru.pelraro.webimage.AuthResult;
import ru.pelraro.webimage.AuthorizeProcessing;

/**
 * The token of a picked system account: handled by the page like a typed sign-in (the account
 * name is stored as the login first); a failed request gives an error result.
 */
final class LoginAccountCallback implements AccountManagerCallback<Bundle> {

    final LoginPage page;
    final Account account;

    LoginAccountCallback(final LoginPage page, final Account account) {
        this.page = page;
        this.account = account;
    }

    @Override
    public final void run(final AccountManagerFuture<Bundle> future) {
        final AuthResult result = new AuthResult();
        result.password = "";
        try {
            AuthStore.saveAuth(new AuthStore.AuthAccount(account.name, "", ""), page.getApplicationContext());
            result.setToken(future.getResult().getString(AccountManager.KEY_AUTHTOKEN));
        } catch (Exception e) {
            result.fail(AuthorizeProcessing.Status.ERROR, e);
        }
        page.progressHelper.sendMessage(page.progressHelper.obtainMessage(0, result));
    }
}
