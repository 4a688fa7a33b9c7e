// Stand-in for Crashlytics' Logger (recovered name crashlog.SdkLogger): messages go to the Android log under
// "FirebaseCrashlytics"; nothing is reported.
package crashlog;

import android.util.Log;

public class SdkLogger {

    public static final SdkLogger DEFAULT = new SdkLogger("FirebaseCrashlytics");

    public final String tag;

    public SdkLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void verbose(String message) {
        Log.v(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void errorWithCause(String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
