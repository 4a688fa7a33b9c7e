package apiutil;

import api.ApiException;

/**
 * Helpers on the sign-in API's errors.
 */
public final class ApiCall {
    private ApiCall() {
    }

    /**
     * Whether a failed phone-validation request falls back to code entry: only when the request never
     * reached the API (code -1, a network failure); an error the API answered stands.
     */
    public static boolean shouldUseFallback(ApiException exception) {
        return exception.code == -1;
    }

    /**
     * Whether the API refused a phone validation because a code was sent to the phone already
     * (error 1112): the code can be entered, so phone auth goes on.
     */
    public static boolean isPhoneAuthError(ApiException exception) {
        return exception.code == 1112;
    }
}
