package app.auth;

import androidx.fragment.app.FragmentActivity;

import app.auth.password2.FullscreenPasswordData;
import app.auth.data.EmailRequiredData;
import app.verification.VerificationScreenData;
import app.oauth.AuthState;

import auth.verification.CodeState;

/**
 * The sign-in screens' router (AuthRouter): which screen of the flow to open next, over the host
 * activity.
 */
public interface AuthRouterListener {
    FragmentActivity getHost();

    void openLogin(boolean clean);

    void openEnterPhoneWithAuthState(AuthState authState, String phone);

    void openLoginPass(boolean withCloseButton, String login);

    void openValidate(String prePhone, String phoneMask, String validationSid, boolean canSkipPassport, CodeState initialCodeState);

    void openExchangeLogin();

    void openValidateWithAuthState(AuthState authState, String phoneMask, String validationSid, CodeState initialCodeState,
            boolean isAutoLogin, int attempt);

    void openValidateWithUrl(AuthState authState, String redirectUrl);

    void openEnterPhoneWithSid(String sid, boolean canSkipPassport);

    void openLibVerify(VerificationScreenData params);

    void openEmailCreate(EmailRequiredData emailRequiredData);

    void openConfirmLogin(int code);

    void openFullscreenPassword(FullscreenPasswordData fullscreenData);
}
