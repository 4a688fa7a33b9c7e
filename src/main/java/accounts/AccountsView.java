package accounts;

import auth4.VkUser;

import java.util.List;

/**
 * The saved-accounts chooser as its presenter (app.ui.settings.AccountsSettings) drives it: the
 * list of accounts, the selected one, and a user whose profile has loaded.
 */
public interface AccountsView {
    void showAccounts(List<VkUser> users, int selectedIndex);

    void selectAccount(List<VkUser> users, int selectedIndex);

    void showUser(VkUser user);
}
