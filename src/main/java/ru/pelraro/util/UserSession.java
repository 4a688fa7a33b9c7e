package ru.pelraro.util;

import android.content.Context;

/**
 * The signed-in mail account as the sharing screen sees it: signed in when a login is stored
 * (AuthStore); its e-mail is the stored account name, which also identifies the user.
 */
public final class UserSession {

    private UserSession() {
    }

    public static boolean isAuthorized(Context context) {
        return context != null && AuthStore.hasLogin(context);
    }

    /** The stored account (AuthStore must have been given its context). */
    public static Account getAccount() {
        AuthStore.AuthAccount account = AuthStore.loadAccount();
        return new Account(account.host, account.host);
    }

    public static final class Account {
        public final String email;
        public final String userId;

        Account(String email, String userId) {
            this.email = email;
            this.userId = userId;
        }
    }
}
