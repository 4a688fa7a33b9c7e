package auth.exchange;

import java.util.List;

import app.auth.flow.AuthView;
import auth4.VkUser;
import userlist.UsersView;

/**
 * The exchange-users screen (ExchangeUsersFragment) as its presenter drives it.
 */
public interface ExchangeUsersView extends AuthView, UsersView {
    void onLogin(String login, String password);

    void onUsersChanged(List<VkUser> users, int defaultPosition);

    void onLoadingChanged(boolean addMore);
}
