package app.account;

/** Where the super app kit reports errors; Dependencies.errorReporter. */
public interface ErrorReporter {
}
