package accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/** Keeps the signed-in account in the system account manager. */
public interface AccountStore {
    Context getContext();

    String getAccountType();

    AccountManager getAccountManager();

    /** Whether the account manager can hold accounts of this type here. */
    boolean isAvailable();

    /** The stored account, or null. */
    AccountData readToken();

    Account addAccount(AccountData data);

    Account updateAccount(AccountData data);
}
