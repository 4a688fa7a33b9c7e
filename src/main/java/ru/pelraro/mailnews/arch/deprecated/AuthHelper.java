package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;

import ru.pelraro.util.AuthStore;

/** Whether a login is stored, by the login page or the login screen (the comment helper resends a pending comment only then). */
public final class AuthHelper {
    private AuthHelper() {
    }

    public static boolean isAuthorized(Context context) {
        return context != null && (AuthStore.hasLogin(context) || LoginUtils.isLoggedIn(context));
    }
}
