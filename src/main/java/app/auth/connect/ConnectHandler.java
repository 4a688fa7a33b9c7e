package app.auth.connect;

import java.io.IOException;

import app.auth.AuthMetaInfo;
import app.auth.model.AuthResult;
import app.auth.profile.ProviderInfo;
import app.auth2.AuthErrorHandler;
import fastlogin.SilentAuthRouter;
import kotlin.Unit;

/**
 * The error side of SilentAuthRouter.subscribeAuth. The errors the sign-in flow can answer with a
 * screen (validation, sign-up, passport, ban, agreement) go to the router's AuthErrorHandler, whose
 * new auth stream is subscribed through the router again; any other error reaches the callbacks,
 * an IOException as a network error.
 */
public final class ConnectHandler implements mr.e_2<Throwable> {
    public final SilentAuthRouter router;
    public final ProviderInfo providerInfo;
    public final AuthMetaInfo authMetaInfo;
    public final kr.b_2 disposable;

    public ConnectHandler(SilentAuthRouter router, ProviderInfo providerInfo, AuthMetaInfo authMetaInfo, kr.b_2 disposable) {
        this.router = router;
        this.providerInfo = providerInfo;
        this.authMetaInfo = authMetaInfo;
        this.disposable = disposable;
    }

    @Override
    public void h(Throwable th) {
        final SilentAuthRouter.AuthCallbacks callbacks = router.handler;
        AuthErrorHandler errorHandler = router.serviceLazy.getValue();
        boolean handled = errorHandler.handleError(th, authMetaInfo,
                new functions.Function1<AuthResult, Unit>() {
                    @Override
                    public Unit invoke(AuthResult authResult) {
                        callbacks.onAuthSuccess(authResult);
                        return Unit.INSTANCE;
                    }
                },
                new functions.Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The screen the error opened closed without a result.
                        callbacks.onFinish();
                        return Unit.INSTANCE;
                    }
                },
                new functions.Function1<jr.Observable<AuthResult>, Unit>() {
                    @Override
                    public Unit invoke(jr.Observable<AuthResult> observable) {
                        router.subscribeAuth(providerInfo, observable, authMetaInfo, disposable);
                        return Unit.INSTANCE;
                    }
                });
        if (!handled) {
            if (th instanceof IOException) {
                callbacks.onNetworkError((IOException) th, th.getMessage());
            } else {
                callbacks.onError(th, th.getMessage());
            }
        }
    }
}
