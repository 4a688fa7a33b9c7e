package auth.exchange;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.auth.UserEntries;
import app.auth.config.AuthConfigHolder;
import app.auth.flow.BaseAuthPresenter;
import auth4.VkUser;
import userlist.UsersPresenter;

/**
 * The exchange-users screen's presenter (ExchangeUsersFragment): users is the list of saved
 * accounts the screen shows; a tap on a row reports that row's element to the sign-in stats.
 */
public final class ExchangeUsersPresenter extends BaseAuthPresenter<ExchangeUsersView> implements UsersPresenter {
    public final List<VkUser> users = new ArrayList<>();

    public ExchangeUsersPresenter(Bundle savedInstanceState) {
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        return com.vk.auth.main.b_2.c_2.UNKNOWN;
    }

    /** The saved users' store the sign-in SDK was configured with. */
    public final UserEntries getUserEntries() {
        return AuthConfigHolder.config.userEntries;
    }

    @Override
    public void attachView(ExchangeUsersView view) {
        super.attachView(view);
        refresh(false);
    }

    /** Shows the users held now; addMore tells the view the list grows rather than starts anew. */
    @Override
    public void refresh(boolean addMore) {
        ExchangeUsersView view = getView();
        if (view == null) {
            return;
        }
        view.onLoadingChanged(addMore);
        view.onUsersChanged(users, ExchangeUsersFragment.DEFAULT_POSITION);
        view.showUsers(users, users.size());
    }

    /**
     * A tap on the "new user" row: reported as the login button, and the sign-in start opens over
     * this list (with a close button, so back returns to it).
     */
    public final void onNewUserClick() {
        getStatSender().a(getScreen(), com.vk.auth.main.b_2.d_2.LOGIN, com.vk.auth.main.b_2.b_3.LOGIN_BUTTON);
        AuthConfigHolder.getSignUpRouter().openLogin(false);
    }

    public final void onUserClick(VkUser user, com.vk.auth.main.b_2.b_3 source) {
        getStatSender().a(getScreen(), com.vk.auth.main.b_2.d_2.LOGIN, source);
    }
}
