// Stand-in for the verification SDK's debug log (recovered name logging.DebugLog): error(tag, format,
// args) writes to the Android log.
package logging;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
