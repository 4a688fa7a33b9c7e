// Stand-in for the superapp kit's crash reporter (recovered name crashhandler.CrashHandler): the
// reporting service can't be had, so an uncaught exception goes on to the handler that was the
// default before this one.
package crashhandler;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final String directory;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(String directory) {
        this.directory = directory;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
