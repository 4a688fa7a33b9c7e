package app.auth;

import androidx.fragment.app.FragmentActivity;

import app.auth.password2.FullscreenPasswordData;
import app.auth.data.EmailRequiredData;
import app.verification.VerificationScreenData;
import app.oauth.AuthState;

import auth.verification.CodeState;

import signup.AuthEventRequest;

/**
 * The sign-in screens' router (AuthRouter): which screen of the flow to open next, over the host
 * activity.
 */
public interface AuthRouterListener {
    /** The router's calls with default arguments (Kotlin's companion form). */
    Companion Companion = new Companion();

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

    /** A phone sign-in whose code was sent: the validation screen checks it (openValidate). */
    default void startPhoneAuth(String phone, String phoneMask, String sid, boolean canSkipPassport, CodeState codeState) {
        openValidate(phone, phoneMask, sid, canSkipPassport, codeState);
    }

    /**
     * An auth state whose phone must be checked: the validation screen for that state, first attempt.
     * passwordAllowed (the server lets the user sign in by password instead) has no place on that
     * screen, so it is not passed on.
     */
    default void startOAuth(AuthState authState, String phoneMask, String sid, CodeState codeState, boolean isAutoLogin, boolean passwordAllowed) {
        openValidateWithAuthState(authState, phoneMask, sid, codeState, isAutoLogin, 0);
    }

    /** A sign-up's phone: the verification screen (libverify) checks it. */
    default void submit(AuthEventRequest.Params params) {
        openLibVerify(params);
    }

    /** A screen of the flow has opened (isFirstScreen: the host's first one). The app's routers keep nothing of it. */
    default void onScreenOpened(boolean isFirstScreen, Object screen) {
    }

    final class Companion {
        /** onScreenOpened with the defaults the mask names (2: no screen). */
        public void onScreenOpened(AuthRouterListener listener, boolean isFirstScreen, Object screen, int mask, Object marker) {
            listener.onScreenOpened(isFirstScreen, (mask & 2) != 0 ? null : screen);
        }
    }
}
