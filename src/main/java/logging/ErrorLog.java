package logging;

/** A message for the sign-in log with the error it tells of. */
public class ErrorLog extends Logger2.Event {
    public ErrorLog(String message, Throwable error) {
        super(message, error);
    }
}
