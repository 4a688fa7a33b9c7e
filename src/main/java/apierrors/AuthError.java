package apierrors;

/**
 * An OAuth error answered by the sign-in server (its error, error_description and error_reason
 * fields and the numeric code); a mini app asking for a token gets them back (GET_AUTH_TOKEN).
 */
public class AuthError extends Exception {
    public final String error;
    public final String description;
    public final String reason;
    public final int code;

    public AuthError(String error, String description, String reason, int code) {
        super(error + ": " + description);
        this.error = error;
        this.description = description;
        this.reason = reason;
        this.code = code;
    }
}
