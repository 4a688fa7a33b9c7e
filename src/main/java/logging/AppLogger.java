/*
 * Logging contract with four levels, where only warning and error carry a Throwable.
 */
package logging;

public interface AppLogger {
    void debug(String tag, String msg);
    void info(String tag, String msg);
    void warning(String tag, String msg, Throwable throwable);
    void error(String tag, String msg, Throwable throwable);
}
