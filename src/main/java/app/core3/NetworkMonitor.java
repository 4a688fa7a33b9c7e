/*
 * Reports connectivity, cellular, VPN and proxy state, and builds connections for a URL over a
 * chosen Network.
 */
package app.core3;

import android.net.Network;

import ru.pelraro.verify.core.utils.ConnectionBuilder;

public interface NetworkMonitor extends Initializable {

    boolean hasCellularConnection();

    boolean hasNetwork();

    boolean hasVpnConnection();

    boolean hasProxy();

    void testNetwork();

    ConnectionBuilder getConnectionBuilder(String url, Network network);
}
