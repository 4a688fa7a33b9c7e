package logging;

/** A warning for the sign-in log. */
public class AuthWarning extends Logger2.Event {
    public AuthWarning(String message) {
        super(message, null, true);
    }
}
