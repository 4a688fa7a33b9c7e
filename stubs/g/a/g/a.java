package g.a.g;

/**
 * Stand-in for a shrunken library class used here as a debug logger: {@code b(tag, message)} logs
 * through android.util.Log, or hands the message to the handler the app set with {@code a(handler)}
 * (the Application sets one that logs only while the app's log switch is on).
 */
public class a {

    /** What receives the logger's messages once the app has set it. */
    public interface Handler {
        void handle(String tag, String message);
    }

    private static volatile Handler handler;

    public static void a(Handler handler) {
        a.handler = handler;
    }

    public static void b(String tag, String message) {
        Handler current = handler;
        if (current != null) {
            current.handle(tag, message);
        } else {
            android.util.Log.d(tag, message);
        }
    }
}
