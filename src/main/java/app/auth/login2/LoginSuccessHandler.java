package app.auth.login2;

import app.auth.AuthMetaInfo;
import app.auth.session.LoginParams;
import auth4.ValidateLoginResponse;

import io.reactivex.functions.Consumer;

/**
 * The answer of the login check (LoginPresenter.submitLogin, kind 0): a login that needs its
 * password opens the password step; one that needs its phone or email confirmed opens the
 * validation with the answer's session id (a phone's: the code check of that phone, the answer's
 * or the login).
 */
public final class LoginSuccessHandler implements Consumer<ValidateLoginResponse> {
    public final LoginPresenter presenter;
    public final String login;
    public final int kind;

    public LoginSuccessHandler(LoginPresenter presenter, String login, int kind) {
        this.presenter = presenter;
        this.login = login;
        this.kind = kind;
    }

    @Override
    public void accept(ValidateLoginResponse response) {
        if (response.result == ValidateLoginResponse.LoginFlow.NEED_PASSWORD) {
            presenter.getRouter().navigateToPassword(login, response.sid);
            return;
        }
        String phone = response.phone == null ? login : response.phone;
        Object screenData = response.result == ValidateLoginResponse.LoginFlow.NEED_PHONE_CONFIRM
                ? new app.auth.data.AuthData.ByPhone(phone, phone, response.sid, true, 0, null, false, false, false, 0) : null;
        presenter.getRouter().navigateToValidation(new LoginParams(true, screenData, response.sid, null,
                new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.BY_LOGIN), login));
    }
}
