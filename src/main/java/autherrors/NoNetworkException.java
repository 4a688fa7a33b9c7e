package autherrors;

/** The sign-in could not reach the server; the flow stays open for a retry. */
public class NoNetworkException extends java.io.IOException {
    public NoNetworkException(Throwable cause) {
        super(cause);
    }
}
