/*
 * Re-exports five R.string ids of the app's R class as constants of this class, so SDK code can
 * refer to them under these names.
 */
package ru.pelraro.auth.sdk;

import ru.pelraro.mailnews.R;

/**
 * The R.string ids the sign-in SDK names under this class.
 */
public final class StringKeys {
    public static final int mailru_oauth_network_error = R.string.mailru_oauth_network_error;
    public static final int mailru_oauth_user_cancelled = R.string.mailru_oauth_user_cancelled;
    public static final int mailru_oauth_user_denied = R.string.mailru_oauth_user_denied;
    public static final int mailru_login_with = R.string.mailru_login_with;
    public static final int mailru_login_as_user = R.string.mailru_login_as_user;
}
