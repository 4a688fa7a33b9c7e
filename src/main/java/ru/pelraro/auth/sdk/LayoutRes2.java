package ru.pelraro.auth.sdk;

import ru.pelraro.mailnews.R;

/**
 * The R.layout ids the sign-in SDK names under this class.
 */
public final class LayoutRes2 {
    public static final int mail_ru_login_btn_layout = R.layout.mail_ru_login_btn_layout;
}
