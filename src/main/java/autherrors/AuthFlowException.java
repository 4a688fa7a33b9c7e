package autherrors;

/** A sign-in step failed; isFinal tells whether the flow ends with it (SilentAuthRouter's error path). */
public class AuthFlowException extends RuntimeException {
    public final boolean isFinal;

    public AuthFlowException(String message, Throwable cause, boolean isFinal) {
        super(message, cause);
        this.isFinal = isFinal;
    }
}
