/*
 * Unchecked exception for an illegal auth state that stores its message in its own field and
 * returns it from getMessage.
 */
package auth.token;

public final class AuthStateException extends IllegalStateException {
    public final String message;

    public AuthStateException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
