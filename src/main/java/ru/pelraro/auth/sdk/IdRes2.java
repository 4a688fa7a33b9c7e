package ru.pelraro.auth.sdk;

import ru.pelraro.mailnews.R;

/**
 * The R.id ids the sign-in SDK names under this class.
 */
public final class IdRes2 {
    public static final int loginText = R.id.loginText;
    public static final int avatar = R.id.avatar;
}
