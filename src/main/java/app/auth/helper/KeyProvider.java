/*
 * Maps AccountData onto one system account: the account name is data.name, the access token is the
 * account's password, and the user id, secret, expiry and creation time are kept as user-data
 * strings under the four keys below. Each operation looks up the first account of the config's
 * type, so adding under a new name first removes the old account. Reading turns the strings back
 * into numbers, and missing or malformed expiry and creation values fall back to 0.
 */
package app.auth.helper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.vk.dto.common.id.UserId;

import accounts.AccountData;
import accounts.AccountStore;

/**
 * The account store on the system account manager: one account of the config's type, named by the
 * user's name, the token as its password and the rest as user data.
 */
public final class KeyProvider implements AccountStore {
    static final String KEY_USER_ID = "user_id";
    static final String KEY_SECRET = "secret";
    static final String KEY_EXPIRES_IN = "expires_in";
    static final String KEY_CREATED_MS = "created_ms";

    public final IntoKeyStoreConfig config;

    public KeyProvider(IntoKeyStoreConfig config) {
        this.config = config;
    }

    @Override
    public Context getContext() {
        return config.contextProvider.get();
    }

    @Override
    public String getAccountType() {
        return config.accountType;
    }

    @Override
    public AccountManager getAccountManager() {
        return AccountManager.get(getContext());
    }

    @Override
    public boolean isAvailable() {
        return getAccountManager() != null;
    }

    /**
     * Only the first account of the type is used. With none, readToken returns null and
     * updateAccount falls back to addAccount.
     */
    private Account current() {
        Account[] accounts = getAccountManager().getAccountsByType(getAccountType());
        return accounts.length > 0 ? accounts[0] : null;
    }

    @Override
    public AccountData readToken() {
        Account account = current();
        if (account == null) {
            return null;
        }
        AccountManager manager = getAccountManager();
        String token = manager.getPassword(account);
        String userId = manager.getUserData(account, KEY_USER_ID);
        // An account without a password or a stored user id counts as absent, so
        // AuthHelper.getAuthData yields null for it.
        if (token == null || userId == null) {
            return null;
        }
        return new AccountData(new UserId(Long.parseLong(userId)), account.name, token,
                manager.getUserData(account, KEY_SECRET), parseInt(manager.getUserData(account, KEY_EXPIRES_IN)), null,
                parseLong(manager.getUserData(account, KEY_CREATED_MS)));
    }

    @Override
    public Account addAccount(AccountData data) {
        // Keeps at most one account of this type: an existing account under a different name is
        // removed first, and one with the same name is reused.
        Account old = current();
        if (old != null && !old.name.equals(data.name)) {
            getAccountManager().removeAccountExplicitly(old);
        }
        Account account = new Account(data.name, getAccountType());
        // addAccountExplicitly returns false when the account already exists, as with a same-name
        // account kept above, so the token is then set as its password instead.
        if (!getAccountManager().addAccountExplicitly(account, data.accessToken, null)) {
            getAccountManager().setPassword(account, data.accessToken);
        }
        write(account, data);
        return account;
    }

    @Override
    public Account updateAccount(AccountData data) {
        Account account = current();
        if (account == null) {
            return addAccount(data);
        }
        getAccountManager().setPassword(account, data.accessToken);
        write(account, data);
        return account;
    }

    /** Drops the stored account, if any. */
    public void removeAccount() {
        Account account = current();
        if (account != null) {
            getAccountManager().removeAccountExplicitly(account);
        }
    }

    private void write(Account account, AccountData data) {
        AccountManager manager = getAccountManager();
        // A null user id is written as "0", which readToken later parses back as user id 0.
        manager.setUserData(account, KEY_USER_ID, String.valueOf(data.userId == null ? 0L : data.userId.getValue()));
        manager.setUserData(account, KEY_SECRET, data.secret);
        manager.setUserData(account, KEY_EXPIRES_IN, String.valueOf(data.expiresInSec));
        manager.setUserData(account, KEY_CREATED_MS, String.valueOf(data.createdMs));
    }

    /**
     * Missing or non-numeric values become 0; for example, a stored expiry of "abc" reads back as
     * 0.
     */
    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0L : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
