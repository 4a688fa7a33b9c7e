package app.auth;

import android.content.Context;

/**
 * The router the sign-in presenters open the next step through (ApiText.getRouter): the sign-up
 * data in progress and the SDK's sign-up router that opens the steps.
 */
public class ExistingProfileRouter {
    public final Context context;
    public final SignUpData2 signUpData;
    public final com.vk.auth.main.c_2 navigator;

    public ExistingProfileRouter(Context context, SignUpData2 signUpData, com.vk.auth.main.c_2 navigator) {
        this.context = context;
        this.signUpData = signUpData;
        this.navigator = navigator;
    }

    /** Opens the registration steps. */
    public void navigateToRegistration() {
        navigator.openRegistration();
    }

    /** Opens the password restore step (a SimpleSuggestion.Username or an AuthState.Restore). */
    public void navigate(Object restoreReason) {
        navigator.openRestore(restoreReason);
    }

    /** Opens the password step for a checked login. */
    public void navigateToPassword(String login, String sid) {
        navigator.openPassword(login, sid);
    }

    /** Opens the phone or email validation of a checked login. */
    public void navigateToValidation(app.auth.session.LoginParams params) {
        navigator.j(params);
    }

    /** Opens the given step of the sign-up. */
    public void openScreen(com.vk.auth.main.c_2.a_2 step, AuthCallbacks callbacks) {
        navigator.openScreen(step, callbacks);
    }
}
