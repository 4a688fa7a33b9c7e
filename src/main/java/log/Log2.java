package log;

import android.util.Log;

/** The levels a log line is written at; each maps to its logcat priority. */
public final class Log2 {

    private Log2() {
    }

    public enum LogType {
        v(Log.VERBOSE),
        d(Log.DEBUG),
        i(Log.INFO),
        w(Log.WARN),
        e(Log.ERROR);

        private final int priority;

        LogType(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }
}
