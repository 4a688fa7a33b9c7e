package handlers;

import app.auth.model.AuthResult;
import fastlogin.SilentAuthRouter;
import kotlin.Unit;
import functions.Function1;

/**
 * The success hook the silent-auth router hands to AuthErrorHandler.handleError: once the error's
 * own flow (sign-up, passport, ban, agreement) ends with an auth result, the router's handler gets it.
 */
public final class RouterFailureCallback implements Function1<AuthResult, Unit> {
    private final SilentAuthRouter router;

    public RouterFailureCallback(SilentAuthRouter router) {
        this.router = router;
    }

    @Override
    public Unit invoke(AuthResult authResult) {
        router.handler.handle(authResult);
        return Unit.INSTANCE;
    }
}
