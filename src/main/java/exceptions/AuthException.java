package exceptions;

/**
 * A failed sign-in step; a silent one is not shown to the user.
 */
public class AuthException extends Exception {

    public final boolean isSilent;

    public AuthException(boolean isSilent, String message, Throwable cause) {
        super(message, cause);
        this.isSilent = isSilent;
    }
}
