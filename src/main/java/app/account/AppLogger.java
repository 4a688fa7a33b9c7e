package app.account;

/**
 * The superapp API's logger; Dependencies sets the default one.
 */
public interface AppLogger {
}
