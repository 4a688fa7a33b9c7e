package routing;

import auth.askpassword.ProfileAskPasswordData;

/**
 * The router a profile sign-in opens its next screen with (ProfileHandler.authRouter): its navigator
 * opens the ask-password screen for an account that needs a password.
 */
public final class AuthRouter {

    /** Opens the sign-in screens. */
    public interface Navigator {
        void askPassword(ProfileAskPasswordData data);
    }

    public final Navigator navigator;

    public AuthRouter(Navigator navigator) {
        this.navigator = navigator;
    }
}
