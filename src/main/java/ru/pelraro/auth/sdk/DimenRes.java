package ru.pelraro.auth.sdk;

import ru.pelraro.mailnews.R;

/**
 * The R.dimen ids the sign-in SDK names under this class.
 */
public final class DimenRes {
    public static final int mailru_login_btn_elevation = R.dimen.mailru_login_btn_elevation;
    public static final int mail_ru_btn_primary_corner_radius = R.dimen.mail_ru_btn_primary_corner_radius;
    public static final int mailru_login_btn_height = R.dimen.mailru_login_btn_height;
}
