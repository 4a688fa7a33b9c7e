/*
 * Predicate that lets through only NetworkChange.Added events, shared as the single INSTANCE
 * object.
 */
package passport;

import app.network.state.NetworkChange;

public final class AuthEventFilter<T> implements mr.h_2 {
    public static final AuthEventFilter INSTANCE = new AuthEventFilter<>();

    @Override
    public final boolean c(Object obj) {
        return obj instanceof NetworkChange.Added;
    }
}
