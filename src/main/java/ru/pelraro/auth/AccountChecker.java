/*
 * Reads the device accounts of type ru.pelraro from AccountManager and tells whether one of them
 * has a given login as its name.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The accounts of this app's type that the device holds.
 */
public class AccountChecker {

    private final Context mContext;

    public AccountChecker(Context context) {
        mContext = context;
    }

    public List<Account> getActiveAccounts() {
        return Arrays.asList(AccountManager.get(mContext).getAccountsByType("ru.pelraro"));
    }

    public boolean hasAccount(String login) {
        // A null or empty login matches no account and is never compared.
        if (TextUtils.isEmpty(login)) {
            return false;
        }
        // Asks AccountManager again on each call and compares names exactly, case included.
        for (Account account : getActiveAccounts()) {
            if (login.equals(account.name)) {
                return true;
            }
        }
        return false;
    }
}
