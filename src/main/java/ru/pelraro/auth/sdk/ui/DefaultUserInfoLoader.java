package ru.pelraro.auth.sdk.ui;

import android.accounts.Account;
import android.content.Context;

import java.util.List;

import ru.pelraro.auth.AccountChecker;

/**
 * Offers the first mail account the device holds: its name, with no avatar (no source of one is
 * known). With no account the button keeps its plain "sign in" text.
 */
public class DefaultUserInfoLoader implements UserInfoLoader {

    private final UserInfoLoader.UserInfoView mView;
    private final AccountChecker mAccountChecker;

    public DefaultUserInfoLoader(UserInfoLoader.UserInfoView view, Context context) {
        mView = view;
        mAccountChecker = new AccountChecker(context);
    }

    @Override
    public void attach() {
        List<Account> accounts = mAccountChecker.getActiveAccounts();
        if (accounts.isEmpty()) {
            mView.clearAvatar();
        } else {
            mView.hideAvatar();
            mView.showUser(accounts.get(0).name, null);
        }
    }

    @Override
    public void detach() {
    }
}
