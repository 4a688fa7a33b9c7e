package app.auth.errors;

/**
 * An auth server's error answer: the HTTP status and the error, its description and reason as the
 * server gave them (each may be null).
 */
public class ResponseException extends Exception {
    public final int statusCode;
    public final String error;
    public final String errorDescription;
    public final String errorReason;

    public ResponseException(int statusCode, String error, String errorDescription, String errorReason) {
        super(error);
        this.statusCode = statusCode;
        this.error = error;
        this.errorDescription = errorDescription;
        this.errorReason = errorReason;
    }
}
