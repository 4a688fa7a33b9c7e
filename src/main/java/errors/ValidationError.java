package errors;

/**
 * Stands for the sign-in SDK's "validation needed" auth error (the phone must be confirmed before
 * sign-in goes on).
 */
public final class ValidationError extends Exception {
    public ValidationError(String message) {
        super(message);
    }
}
