package app.auth.handlers;

import fastlogin.SilentAuthRouter;

/** Runs when SilentAuthRouter's auth stream ends, by result or by error: the callbacks hear the flow is over. */
public final class ErrorHandlerAction implements io.reactivex.functions.Action {
    public final SilentAuthRouter router;

    public ErrorHandlerAction(SilentAuthRouter router) {
        this.router = router;
    }

    @Override
    public void run() {
        router.handler.onFinish();
    }
}
