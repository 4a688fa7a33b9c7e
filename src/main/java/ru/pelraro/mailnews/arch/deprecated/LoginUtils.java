/*
 * Saves the account's login, password and token together in one private preferences file.
 * isLoggedIn, getLogin and getEmail read the login, getMpop reads the token, and logout empties
 * the file. None of these methods reads the password back.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the signed-in account (login, password, Mpop token) in the app's private preferences.
 */
public class LoginUtils {
    private static final String PREFS = "ru.pelraro.mailnews.login";
    private static final String LOGIN = "login";
    private static final String PASSWORD = "password";
    private static final String MPOP = "mpop";

    public static class LoginData {
        final String login;
        final String password;
        final String mpop;

        public LoginData(String login, String password, String mpop) {
            this.login = login;
            this.password = password;
            this.mpop = mpop;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveLoginData(LoginData data, Context context) {
        // apply writes to disk later, but reads made right after it already see the new values.
        prefs(context).edit()
                .putString(LOGIN, data.login)
                .putString(PASSWORD, data.password)
                .putString(MPOP, data.mpop)
                .apply();
    }

    public static boolean isLoggedIn(Context context) {
        // An absent or empty login counts as logged out, even when a token is stored.
        return !TextUtils.isEmpty(getLogin(context));
    }

    public static String getLogin(Context context) {
        return prefs(context).getString(LOGIN, null);
    }

    /** The signed-in account's Mpop token (null when none). */
    public static String getMpop(Context context) {
        return prefs(context).getString(MPOP, null);
    }

    /**
     * The login is the account's e-mail address.
     */
    public static String getEmail(Context context) {
        return getLogin(context);
    }

    public static void logout(Context context) {
        // Clears the whole file, token and password included, so isLoggedIn turns false.
        prefs(context).edit().clear().apply();
    }
}
