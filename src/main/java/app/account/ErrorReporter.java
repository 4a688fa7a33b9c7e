package app.account;

/**
 * The superapp API's error reporter; Dependencies sets the default one.
 */
public interface ErrorReporter {
}
