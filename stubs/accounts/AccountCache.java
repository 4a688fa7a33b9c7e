// Stand-in for the sign-in SDK's cached-accounts object (recovered name accounts.AccountCache): the
// code only touches its instance when a list of accounts arrives; the SDK's cache is not rebuilt.
package accounts;

public final class AccountCache {

    public static final AccountCache INSTANCE = new AccountCache();

    private AccountCache() {
    }
}
