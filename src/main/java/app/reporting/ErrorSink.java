package app.reporting;

/**
 * Where the sign-in core's stream errors end when nothing else handles them
 * (CallbackConsumer.SINK): they are dropped.
 */
public final class ErrorSink {
    public static final ErrorSink instance = new ErrorSink();

    private ErrorSink() {
    }
}
