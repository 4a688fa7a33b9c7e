/*
 * Returns the manager's sessionState object, which AppContext.stateLazy caches and getState casts.
 */
package app.core;

import rs.Function0;

import ss.Lambda;

public final class ClientLazy extends Lambda implements Function0 {
    public static final ClientLazy INSTANCE = new ClientLazy();

    public ClientLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContext.INSTANCE.getManager().sessionState;
    }
}
