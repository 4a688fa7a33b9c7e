package app.account;

/**
 * The NetworkMonitor Dependencies starts with.
 */
public final class DefaultNetworkMonitor implements NetworkMonitor {
}
