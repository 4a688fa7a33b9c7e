package autherrors;

/** The user cancelled the sign-in; nothing is shown for it. */
public class CancelException extends RuntimeException {
    public CancelException() {
        super("cancelled");
    }
}
