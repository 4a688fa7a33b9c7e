package ru.pelraro.auth;

import android.accounts.Account;

/**
 * The account-manager calls the sign-in screens and strategies make (Authenticator.getAccountManager).
 */
public interface AccountManagerWrapper {
    Account[] getAccounts();

    Account[] getAccountsByType(String type);

    String getUserData(Account account, String key);
}
