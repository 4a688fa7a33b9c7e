package app.account;

/**
 * The superapp API's network monitor; Dependencies sets the default one.
 */
public interface NetworkMonitor {
}
