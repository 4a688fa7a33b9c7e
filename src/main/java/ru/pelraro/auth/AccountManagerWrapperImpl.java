/*
 * Passes each AccountManagerWrapper call straight to the system AccountManager, fetched once in
 * the constructor for the given context.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * AccountManagerWrapper on the system AccountManager of the given context.
 */
public class AccountManagerWrapperImpl implements AccountManagerWrapper {

    private final AccountManager accountManager;

    public AccountManagerWrapperImpl(Context context) {
        accountManager = AccountManager.get(context);
    }

    @Override
    public Account[] getAccounts() {
        return accountManager.getAccounts();
    }

    @Override
    public Account[] getAccountsByType(String type) {
        // Returns only accounts whose type equals the given string, while getAccounts returns
        // those of every type.
        return accountManager.getAccountsByType(type);
    }

    @Override
    public String getUserData(Account account, String key) {
        return accountManager.getUserData(account, key);
    }
}
