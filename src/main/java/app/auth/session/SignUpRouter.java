package app.auth.session;

import app.auth.config.AuthConfigHolder;
import app.verification.VerificationScreenData;
import screens.ExistingProfileScreenData;

/**
 * The sign-up router the sign-in config hands the flows' steps to (AuthConfig.signUpRouter): each
 * step opens the app's own screen through the router of the sign-in host now showing
 * (AuthConfig.router, set by VkClientAuthActivity and VkCustomAuthActivity). While no sign-in host shows, and for steps with
 * no screen of the app's own (registration), nothing opens. The sign-in screens' router's own steps go to the host's router as they
 * came.
 */
public final class SignUpRouter implements com.vk.auth.main.c_2 {

    private static AuthRouter router() {
        return (AuthRouter) AuthConfigHolder.config.router;
    }

    /** A login's phone to be validated (an app.auth.validation.PhoneValidationData.ForLogin): the validation screen. */
    @Override
    public void g(Object validationData) {
        app.auth.validation.PhoneValidationData.ForLogin data = (app.auth.validation.PhoneValidationData.ForLogin) validationData;
        AuthRouter router = router();
        if (router != null) {
            router.openValidate(data.login, data.phoneMask, data.sid, false, auth.verification.CodeState.NONE);
        }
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
        // The confirmation's sid is what the existing profile's sign-in sends (the sign-up data's phone, its sid).
        app.auth.AuthManager.INSTANCE.getSignUpData().setPhone(request.sid);
        router.openExistingProfile(new ExistingProfileScreenData(request.login, request.profile,
                request.silent, request.skipAvailable, null));
    }

    /**
     * A profile whose phone can't be unbound and which the user says is not theirs: that phone can't
     * be used to sign up, and the unavailable-account sheet says so over the sign-in host.
     */
    @Override
    public void i(Object profileInfo, String phone, String tag) {
        AuthRouter router = router();
        if (router != null) {
            new fastlogin.MultiTaskHandler(phone, new app.auth.flow.WebViewHolder(sheet.SheetState.UNAVAILABLE_ACCOUNT, false))
                    .showUnavailableAccountDialog(router.getHost());
        }
    }

    /** The password restore page for the login of the reason (an app.oauth.AuthState.Restore or app.auth.SimpleSuggestion.Username). */
    @Override
    public void openRestore(Object restoreReason) {
        AuthRouter router = router();
        if (router != null) {
            router.openRestore(restoreReason instanceof app.oauth.AuthState.Restore
                    ? ((app.oauth.AuthState.Restore) restoreReason).login
                    : ((app.auth.SimpleSuggestion.Username) restoreReason).username);
        }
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

    @Override
    public androidx.fragment.app.FragmentActivity getHost() {
        AuthRouter router = router();
        return router == null ? null : router.getHost();
    }

    @Override
    public void openLogin(boolean clean) {
        p(clean);
    }

    @Override
    public void openEnterPhoneWithAuthState(app.oauth.AuthState authState, String phone) {
        AuthRouter router = router();
        if (router != null) {
            router.openEnterPhoneWithAuthState(authState, phone);
        }
    }

    @Override
    public void openLoginPass(boolean withCloseButton, String login) {
        AuthRouter router = router();
        if (router != null) {
            router.openLoginPass(withCloseButton, login);
        }
    }

    @Override
    public void openValidate(String prePhone, String phoneMask, String validationSid, boolean canSkipPassport,
            auth.verification.CodeState initialCodeState) {
        AuthRouter router = router();
        if (router != null) {
            router.openValidate(prePhone, phoneMask, validationSid, canSkipPassport, initialCodeState);
        }
    }

    @Override
    public void openExchangeLogin() {
        AuthRouter router = router();
        if (router != null) {
            router.openExchangeLogin();
        }
    }

    @Override
    public void openValidateWithAuthState(app.oauth.AuthState authState, String phoneMask, String validationSid,
            auth.verification.CodeState initialCodeState, boolean isAutoLogin, int attempt) {
        AuthRouter router = router();
        if (router != null) {
            router.openValidateWithAuthState(authState, phoneMask, validationSid, initialCodeState, isAutoLogin, attempt);
        }
    }

    @Override
    public void openValidateWithUrl(app.oauth.AuthState authState, String redirectUrl) {
        AuthRouter router = router();
        if (router != null) {
            router.openValidateWithUrl(authState, redirectUrl);
        }
    }

    @Override
    public void openEnterPhoneWithSid(String sid, boolean canSkipPassport) {
        AuthRouter router = router();
        if (router != null) {
            router.openEnterPhoneWithSid(sid, canSkipPassport);
        }
    }

    @Override
    public void openLibVerify(VerificationScreenData params) {
        AuthRouter router = router();
        if (router != null) {
            router.openLibVerify(params);
        }
    }

    @Override
    public void openEmailCreate(app.auth.data.EmailRequiredData emailRequiredData) {
        AuthRouter router = router();
        if (router != null) {
            router.openEmailCreate(emailRequiredData);
        }
    }

    @Override
    public void openConfirmLogin(int code) {
        AuthRouter router = router();
        if (router != null) {
            router.openConfirmLogin(code);
        }
    }

    @Override
    public void openFullscreenPassword(app.auth.password2.FullscreenPasswordData fullscreenData) {
        AuthRouter router = router();
        if (router != null) {
            router.openFullscreenPassword(fullscreenData);
        }
    }
}
