/*
 * Default ErrorReporter with no members of its own; it only implements the interface.
 */
package app.account;

public final class DefaultErrorReporter implements ErrorReporter {
}
