/*
 * Returns true when the auth manager's token is non-empty. An empty token gives false. The check
 * first builds the manager if needed.
 */
package app.core;

import rs.Function0;

import ss.Lambda;

public final class HasTokenLazy extends Lambda implements Function0 {
    public static final HasTokenLazy INSTANCE = new HasTokenLazy();

    public HasTokenLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContext.INSTANCE.getManager().getAuthManager().getToken().length() > 0;
    }
}
