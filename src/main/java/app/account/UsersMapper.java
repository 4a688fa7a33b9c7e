package app.account;

import app.settings.SettingsInfo;
import app.users.UsersApi;

/**
 * Maps an account API answer through the users converter; kind 1 (the one the app makes, for the sign-up's
 * password check) turns the account.checkPassword answer into its rating.
 */
public final class UsersMapper implements io.reactivex.functions.Function<Object, Object> {
    public final UsersApi usersApi;

    public UsersMapper(UsersApi usersApi, int kind) {
        this.usersApi = usersApi;
    }

    @Override
    public Object apply(Object answer) {
        return usersApi.toPasswordCheck((SettingsInfo) answer);
    }
}
