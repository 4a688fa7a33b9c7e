package logging;

/** An error the flow ran into, told in words (no throwable). */
public class AuthError extends Logger2.Event {
    public AuthError(String message) {
        super(message, null);
    }
}
