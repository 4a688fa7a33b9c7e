package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;

/**
 * The signed-in account as the older settings screen asks for it; the login LoginUtils keeps.
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    public static boolean hasAccount(Context context) {
        return LoginUtils.isLoggedIn(context);
    }

    /** The login (an e-mail address) of the signed-in account. */
    public static String getAccountEmail(Context context) {
        return LoginUtils.getLogin(context);
    }
}
