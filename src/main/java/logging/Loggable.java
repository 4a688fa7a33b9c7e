package logging;

/** A class that writes to the app log under its own name. */
public interface Loggable {
}
