/*
 * Base for log targets: subclasses implement log, and flush defaults to doing nothing.
 */
package app.log;

import log.Log2;

public abstract class Logger2 {
    public abstract void log(Log2.LogType type, String tag, String msg, boolean important);

    public void flush() {
    }
}
