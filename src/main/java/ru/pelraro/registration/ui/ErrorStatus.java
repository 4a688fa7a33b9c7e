/*
 * Maps each registration error to a numeric code, the string value the server sends, and the
 * message resource shown for it. Codes 1 to 10 are field errors and the rest reuse HTTP status
 * numbers. Several entries share one message resource, so a message alone can't identify its
 * entry.
 */
package ru.pelraro.registration.ui;

import ru.pelraro.mailnews.R;

/**
 * Registration errors: field errors by the server's error value, request errors by HTTP status code.
 */
public enum ErrorStatus {
    REQUIRED(1, "required", R.string.reg_err_required),
    INVALID(2, "invalid", R.string.reg_err_invalid),
    INVALID_END(3, "_invalid", R.string.reg_err_invalid),
    REACHED_ACCOUNTS(4, "reached_accounts", R.string.reg_err_reached_accounts),
    EXISTS(5, "exists", R.string.reg_err_exists),
    DIGISTS(6, "invalid_only_digits", R.string.reg_err_password_only_digit),
    ASUSERNAME(7, "invalid_as_username", R.string.reg_err_password_like_username),
    ASSECRET(8, "invalid_as_secret", R.string.reg_err_password_similar),
    WEAK(9, "invalid_weak", R.string.reg_err_password_similar),
    PASSWORD_LIKE_USERNAME(10, "invalid_like_username", R.string.reg_err_password_like_username),
    ACCESS_DENIED(403, "access_denied", R.string.reg_err_access_denied),
    METHOD_UNAVAILABLE(404, "method_unavailable", R.string.reg_err_method_unavailable),
    LIMIT_EXCEED_MIN(429, "limit_exceed_min", R.string.reg_err_limit_exceed_min),
    LIMIT_EXCEED(449, "limit_exceed", R.string.reg_err_limit_exceed),
    SERVERERROR(500, "server_error", R.string.reg_err_server),
    SERVER_UNAVAILABLE(503, "server_unavailable", R.string.reg_err_server_unavailable);

    /**
     * Field codes (1 to 10) and request codes (403 and above) share this one number space without
     * overlapping.
     */
    private final int code;
    private final String value;
    private final int errorMessageRes;

    ErrorStatus(int code, String value, int errorMessageRes) {
        this.code = code;
        this.value = value;
        this.errorMessageRes = errorMessageRes;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * This is a string resource id, which must be resolved through a Context to get text.
     */
    public int getErrorMessageRes() {
        return errorMessageRes;
    }
}
