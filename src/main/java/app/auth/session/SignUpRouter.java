package app.auth.session;

import app.auth.config.AuthConfigHolder;
import app.verification.VerificationScreenData;
import screens.ExistingProfileScreenData;

/**
 * The sign-up router the sign-in config hands the flows' steps to (AuthConfig.signUpRouter): each
 * step opens the app's own screen through the router of the sign-in host now showing
 * (AuthConfig.router, set by VkClientAuthActivity). While no sign-in host shows, and for steps with
 * no screen of the app's own (the validation of a login's phone, a phone that cannot be unbound,
 * restore, registration), nothing opens.
 */
public final class SignUpRouter implements com.vk.auth.main.c_2 {

    private static AuthRouter router() {
        return (AuthRouter) AuthConfigHolder.config.router;
    }

    @Override
    public void g(Object validationData) {
    }

    /**
     * The existing profile a confirmed phone belongs to (an app.auth.verification.AuthRequest): a
     * silent step shows no login field yet; one whose password may be skipped signs in by the sid.
     */
    @Override
    public void h(Object authRequest) {
        app.auth.verification.AuthRequest request = (app.auth.verification.AuthRequest) authRequest;
        AuthRouter router = router();
        if (router == null) {
            return;
        }
        router.openExistingProfile(new ExistingProfileScreenData(request.login, request.profile,
                request.silent, request.skipAvailable, null));
    }

    @Override
    public void i(Object profileInfo, String phone, String tag) {
    }

    /** The start of the sign-in: the login, cleared of the screens before it when it is the first. */
    @Override
    public void p(boolean isFirstScreen) {
        AuthRouter router = router();
        if (router != null) {
            router.openLogin(isFirstScreen);
        }
    }

    /** A login whose phone is to be confirmed: the code verification of its screen data. */
    @Override
    public void j(Object loginParams) {
        Object screenData = ((LoginParams) loginParams).verificationScreenData;
        AuthRouter router = router();
        if (router != null && screenData instanceof VerificationScreenData) {
            router.openLibVerify((VerificationScreenData) screenData);
        }
    }

    /** The password step of a checked login: the login and password screen with that login. */
    @Override
    public void openPassword(String login, String sid) {
        AuthRouter router = router();
        if (router != null) {
            router.openLoginPass(true, login);
        }
    }
}
