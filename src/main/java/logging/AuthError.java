package logging;

/** An error the flow ran into, told in words (no throwable). Written from its callers. */
public class AuthError extends Logger2.Event {
    public AuthError(String message) {
        super(message, null);
    }
}
