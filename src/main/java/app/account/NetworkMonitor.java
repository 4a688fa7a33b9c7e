package app.account;

/** Dependencies.networkMonitor. */
public interface NetworkMonitor {
}
