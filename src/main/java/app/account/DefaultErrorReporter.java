package app.account;

/**
 * The ErrorReporter Dependencies starts with.
 */
public final class DefaultErrorReporter implements ErrorReporter {
}
