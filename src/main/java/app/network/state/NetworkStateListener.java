/*
 * Callback contract for a new NetworkState snapshot and for Added or Removed transport events.
 */
package app.network.state;

public interface NetworkStateListener {
    void onNetworkStateChanged(NetworkState newState);

    void onTransportChanged(NetworkChange change);
}
