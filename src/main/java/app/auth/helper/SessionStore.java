/*
 * Removes every account of the builder's account type from the system account manager. It uses the
 * context from ContextProvider, whose get throws IllegalStateException until the context is set.
 */
package app.auth.helper;

import android.accounts.Account;
import android.accounts.AccountManager;

/** Clears the signed-in account of the builder's type from the system account manager. */
public final class SessionStore {
    public final HelperBuilder builder;
    public final ContextProvider contextProvider;

    public SessionStore(HelperBuilder builder, ContextProvider contextProvider) {
        this.builder = builder;
        this.contextProvider = contextProvider;
    }

    public void clear() {
        AccountManager manager = AccountManager.get(contextProvider.get());
        for (Account account : manager.getAccountsByType(builder.accountType)) {
            manager.removeAccountExplicitly(account);
        }
    }
}
