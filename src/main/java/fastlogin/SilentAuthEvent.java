package fastlogin;

/**
 * Posted on the sign-in screens' event bus when the user goes on as a saved user (silent sign-in).
 */
public final class SilentAuthEvent {
    public static final SilentAuthEvent INSTANCE = new SilentAuthEvent();

    private SilentAuthEvent() {
    }
}
