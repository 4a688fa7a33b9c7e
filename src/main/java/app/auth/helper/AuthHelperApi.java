package app.auth.helper;

import accounts.AccountData;

/** The signed-in account as the system account manager holds it (VkSdkCore syncs the session with it). */
public interface AuthHelperApi {
    /** The stored account, or null when there is none. */
    AccountData getAuthData();

    void addAccount(AccountData data);

    void updateAccount(AccountData data);

    void removeAccount();
}
