package errors;

import app.oauth.AuthState;

/**
 * An auth request the server answered with a second step to go through (a two-factor answer):
 * the answer (an app.signup.HttpResponse, kept as an object) and the auth state it belongs to
 * travel to the answer handler.
 */
public final class AnswerRequiredException extends Exception {
    public final Object request;
    public final AuthState payload;

    public AnswerRequiredException(Object request, AuthState payload) {
        this.request = request;
        this.payload = payload;
    }
}
