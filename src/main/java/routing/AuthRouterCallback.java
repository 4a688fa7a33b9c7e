package routing;

import app.auth.AuthListener;
import app.auth.model.AuthResult;
import profiles.ProfileHandler;

/**
 * Registered with AuthManager before the ask-password screen opens for a chosen profile: the sign-in's
 * result reaches the profile's callback.
 */
public final class AuthRouterCallback implements AuthListener {
    public final ProfileHandler.ProfileCallback delegate;

    public AuthRouterCallback(ProfileHandler.ProfileCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAuthResult(AuthResult authResult) {
        delegate.onSuccess(authResult);
    }
}
