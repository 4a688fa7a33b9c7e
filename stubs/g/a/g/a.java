package g.a.g;

/**
 * Stand-in for a shrunken library class used here as a debug logger: {@code b(tag, message)} logs
 * through android.util.Log.
 */
public class a {

    public static void b(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
