package ru.pelraro.auth.sdk;

import ru.pelraro.mailnews.R;

/**
 * The R.drawable ids the sign-in SDK names under this class.
 */
public final class DrawableRes2 {
    public static final int mail_ru_login_btn_selector = R.drawable.mail_ru_login_btn_selector;
}
