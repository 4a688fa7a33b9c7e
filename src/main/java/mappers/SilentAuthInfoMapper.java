package mappers;

import app.phone.VkAuthPhone;

import fastlogin.FastLoginPresenter;
import fastlogin.FastLoginState;
import fastlogin.SilentAuthUiInfo;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Turns the users loaded for fast login into the screen's state: with users, the list with the
 * first one selected; with none, login entry with an empty phone in the default country.
 */
public final class SilentAuthInfoMapper implements Function<List<SilentAuthUiInfo>, FastLoginState> {
    public final FastLoginPresenter presenter;

    public SilentAuthInfoMapper(FastLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public FastLoginState apply(List<SilentAuthUiInfo> users) {
        if (users.isEmpty()) {
            return new FastLoginState.EnterLoginState(new VkAuthPhone(presenter.defaultCountry, ""), false, false, false, null, 24);
        }
        return new FastLoginState.LoadedUsersState(users, 0, true);
    }
}
