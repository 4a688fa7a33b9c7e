/*
 * Supplies the default NetworkState as a shared no-argument function object: empty id, the default
 * transport set, subtype -1, no network and Meta.DEFAULT.
 */
package app.network.state;

import java.util.Objects;
import java.util.Set;

import rs.a_2;
import ss.m_2;

public final class DefaultNetworkStateFactory extends m_2 implements a_2 {
    public static final DefaultNetworkStateFactory INSTANCE = new DefaultNetworkStateFactory();

    public DefaultNetworkStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object empty = NetworkState.EMPTY;
        Objects.requireNonNull(IframeSettings.Companion);
        // NetworkState.DEFAULT runs this only on its first access.
        return new NetworkState("", (Set) IframeSettings.getDefaultTransports().getValue(), -1, false, NetworkState.Meta.DEFAULT);
    }
}
