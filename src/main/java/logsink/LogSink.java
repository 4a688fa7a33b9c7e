package logsink;

/** Where log lines go; a Source is what feeds one (app.logging.EmptyLogSink is one with nothing to add). */
public interface LogSink {

    interface Source {
    }
}
