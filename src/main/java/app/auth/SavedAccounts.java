package app.auth;

import java.util.ArrayList;
import java.util.List;

import oauth.SavedAccount;

/**
 * The accounts saved on the device that the login screens offer to sign in with (LoginPresenter's
 * user list, the login-password screen's saved accounts).
 */
public final class SavedAccounts {
    public static final SavedAccounts INSTANCE = new SavedAccounts();

    private final List<SavedAccount> accounts = new ArrayList<>();

    private SavedAccounts() {
    }

    public List<SavedAccount> getAccounts() {
        return accounts;
    }

    /** The login screen's name for getAccounts. */
    public List<SavedAccount> getItems() {
        return accounts;
    }
}
