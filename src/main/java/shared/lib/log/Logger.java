package shared.lib.log;

/**
 * Debug log of the ad pieces, under the given tag.
 */
public class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
