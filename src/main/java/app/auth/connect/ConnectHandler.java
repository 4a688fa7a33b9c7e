package app.auth.connect;

import app.auth.AuthMetaInfo;
import app.auth.profile.ProviderInfo;
import fastlogin.SilentAuthRouter;

/**
 * The error side of SilentAuthRouter.subscribeAuth (TaggedCallback's router case, under the name the
 * router calls it): an ask-password error opens the password prompt, the errors the sign-in flow can
 * answer with a screen go to the router's AuthErrorHandler, any other reaches the callbacks.
 */
public final class ConnectHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final SilentAuthRouter router;
    public final ProviderInfo providerInfo;
    public final AuthMetaInfo authMetaInfo;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public ConnectHandler(SilentAuthRouter router, ProviderInfo providerInfo, AuthMetaInfo authMetaInfo, io.reactivex.disposables.CompositeDisposable disposable) {
        this.router = router;
        this.providerInfo = providerInfo;
        this.authMetaInfo = authMetaInfo;
        this.disposable = disposable;
    }

    /** The first commit's error side of subscribeAuth (TaggedCallback's router case) takes the error. */
    @Override
    public void accept(Throwable th) {
        new app.auth.callbacks.TaggedCallback(router, providerInfo, authMetaInfo, disposable).accept(th);
    }
}
