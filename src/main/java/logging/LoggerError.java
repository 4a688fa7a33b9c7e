package logging;

/** An error the flow ran into, told in words (no throwable). Written from its callers. */
public class LoggerError extends Logger2.Event {
    public LoggerError(String message) {
        super(message, null);
    }
}
