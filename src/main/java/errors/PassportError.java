package errors;

import auth4.AuthCredentials;

/**
 * Stands for the sign-in SDK's "confirm with the passport" auth error: the access token (a) and
 * the credentials the sign-in was tried with (b).
 */
public final class PassportError extends Exception {
    public final String a;
    public final AuthCredentials b;

    public PassportError(String accessToken, AuthCredentials credentials) {
        this.a = accessToken;
        this.b = credentials;
    }
}
