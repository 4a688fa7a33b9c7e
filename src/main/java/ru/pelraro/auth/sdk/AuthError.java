/*
 * Enumerates three authorization failure outcomes, each declared with a numeric code and a message
 * string key.
 */
package ru.pelraro.auth.sdk;

public enum AuthError {

    NETWORK_ERROR(1, StringKeys.mailru_oauth_network_error),
    USER_CANCELLED(0, StringKeys.mailru_oauth_user_cancelled),
    ACCESS_DENIED(2, StringKeys.mailru_oauth_user_denied),
    ;

    AuthError(int code, int messageRes) {
    }
}
