package errors;

import app.oauth.AuthState;

/**
 * An auth request the server answered with a second step to go through (a two-factor answer):
 * the answer and the auth state it belongs to travel to the answer handler (the answer's class is
 * not in the tree, so it is kept as an object).
 */
public final class AnswerRequiredException extends Exception {
    public final Object request;
    public final AuthState payload;

    public AnswerRequiredException(Object request, AuthState payload) {
        this.request = request;
        this.payload = payload;
    }
}
