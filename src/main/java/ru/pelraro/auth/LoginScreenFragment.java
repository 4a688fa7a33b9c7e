package ru.pelraro.auth;

/**
 * The login and password screen of one mail service (argument "EMAIL_SERVICE_TYPE"): a wrong
 * login or a failed sign-in coming back from the flow is shown under the fields; the account type
 * is the mail accounts' one unless a subclass names another.
 */
public class LoginScreenFragment extends BaseLoginScreenFragment {

    @Override
    protected Message.Listener getAuthMessageId() {
        return new BaseMessageListener() {
            @Override
            public void onAuthFailed(Message message) {
                showError(getString(R.string.mapp_err_auth));
            }

            @Override
            public void onAuthError(Message message) {
                showError(getString(R.string.authenticator_error));
            }
        };
    }

    @Override
    protected String getAccountType() {
        return Authenticator.ValidAccountTypes.MAIL_RU.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_screen;
    }
}
