package logging;

/** A message for the sign-in log with the error it tells of. Written from its callers. */
public class LogMessage extends Logger2.Event {
    public LogMessage(String message, Throwable error) {
        super(message, error);
    }
}
