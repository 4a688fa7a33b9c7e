/*
 * Writes each entry to Android's log at the type's priority, using a placeholder text for null
 * messages.
 */
package app.log;

import android.util.Log;

import log.Log2;

public class LogcatLogger extends Logger2 {
  @Override
  public void log(Log2.LogType type, String tag, String msg, boolean important) {
    Log.println(type.getPriority(), tag, msg == null ? "EMPTY_MSG" : msg);
  }
}
