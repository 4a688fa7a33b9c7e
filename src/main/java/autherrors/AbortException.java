package autherrors;

/** The sign-in was stopped by the app; the flow stays open. */
public class AbortException extends RuntimeException {
    public AbortException() {
        super("aborted");
    }
}
