package app.ads;

import app.auth.model.AuthResult;

/**
 * Maps what the sign-up model's step emits to the auth result the flow goes on with (AuthFlow's
 * result, with its payload and target set).
 */
public final class AuthResultMapper implements io.reactivex.functions.Function<Object, AuthResult> {
    public final AuthResult authResult;

    public AuthResultMapper(AuthResult authResult) {
        this.authResult = authResult;
    }

    @Override
    public AuthResult apply(Object value) {
        return authResult;
    }
}
