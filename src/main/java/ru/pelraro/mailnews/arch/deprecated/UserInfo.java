package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;

/**
 * The signed-in user as the older engine shows it: the login saved at sign-in, null when no one is
 * signed in.
 */
public class UserInfo {

    public static String getUserName(Context context) {
        return LoginUtils.getLogin(context);
    }
}
