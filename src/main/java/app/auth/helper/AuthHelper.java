/*
 * Implements AuthHelperApi by handing reads, adds and updates to the account store and removal to
 * the session store. getAuthData returns null when the store reports it is unavailable, and
 * otherwise whatever readToken returns.
 */
package app.auth.helper;

import accounts.AccountData;
import accounts.AccountStore;

/** The account-manager side of the session: reads and writes through the (encrypting) store. */
public final class AuthHelper implements AuthHelperApi {
    public final AccountStore accountStore;
    public final SessionStore sessionStore;

    public AuthHelper(AccountStore accountStore, SessionStore sessionStore) {
        this.accountStore = accountStore;
        this.sessionStore = sessionStore;
    }

    @Override
    public AccountData getAuthData() {
        return accountStore.isAvailable() ? accountStore.readToken() : null;
    }

    @Override
    public void addAccount(AccountData data) {
        accountStore.addAccount(data);
    }

    @Override
    public void updateAccount(AccountData data) {
        accountStore.updateAccount(data);
    }

    /**
     * Removal goes through the session store, which deletes every account of the builder's type,
     * not just the one readToken reads.
     */
    @Override
    public void removeAccount() {
        sessionStore.clear();
    }
}
