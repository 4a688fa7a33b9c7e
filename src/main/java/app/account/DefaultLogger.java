package app.account;

/**
 * The AppLogger Dependencies starts with.
 */
public final class DefaultLogger implements AppLogger {
}
