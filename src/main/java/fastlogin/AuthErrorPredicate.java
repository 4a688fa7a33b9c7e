/*
 * Checks objects passed to c: only NetworkChange.Added instances match, so one stateless INSTANCE
 * serves everyone.
 */
package fastlogin;

import app.network.state.NetworkChange;

public final class AuthErrorPredicate<T> implements mr.h_2 {
    public static final AuthErrorPredicate INSTANCE = new AuthErrorPredicate<>();

    @Override
    public final boolean c(Object obj) {
        return obj instanceof NetworkChange.Added;
    }
}
