// Shrinker-made outline of the myTarget ad SDK's error logging (recovered name app.dispatch.ErrorLogger):
// log(error, messageStart) appends the error's message and writes the line to the SDK's debug log.
package app.dispatch;

public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Throwable error, StringBuilder messageStart) {
        messageStart.append(error.getMessage());
        com.my.target.ErrorLogger.reporter.report(error, messageStart.toString());
    }
}
