/*
 * Turns received user info into SettingsState.Loaded on the fragment's view model;
 * AuthStateObserver then fills the account row with its email, name and avatar. It does the same
 * work as SettingsFragment.GetUserInfoDelegate, and LiveData's setValue requires the main thread.
 */
package app.settings;

import auth3.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoCallback extends Lambda<Unit> implements Function1<UserInfo, Unit> {

    public final SettingsFragment fragment;

    public UserInfoCallback(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    @Override
    public Unit invoke(UserInfo info) {
        UserInfo userInfo = info;
        SettingsFragment settingsFragment = this.fragment;
        NotificationSettingsViewModel viewModel = settingsFragment.getViewModel();
        viewModel.settingsState.setValue(new SettingsState.Loaded(userInfo));
        return Unit.INSTANCE;
    }
}
