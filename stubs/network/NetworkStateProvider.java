// Stand-in for the sign-in SDK's network manager object (recovered names network.NetworkStateProvider,
// network.NetworkMonitor): emitter holds the last network state published (none here: the SDK's
// connectivity listener is not rebuilt, so readers fall back to NetworkState.DEFAULT).
package network;

import app.network.state.NetworkState;
import io.reactivex.subjects.BehaviorSubject;

public final class NetworkStateProvider {

    public static final NetworkStateProvider INSTANCE = new NetworkStateProvider();

    public static final BehaviorSubject<NetworkState> emitter = BehaviorSubject.create();

    private NetworkStateProvider() {
    }
}
