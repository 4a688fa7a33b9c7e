/*
 * Callback that forwards each observable it receives to SilentAuthRouter.subscribeAuth, together
 * with the provider info, auth meta info and CompositeDisposable captured at construction, so
 * every call reuses the same four values.
 */
package fastlogin;

import app.auth.AuthMetaInfo;
import app.auth.profile.ProviderInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableAuthHandler extends ss.m_2 implements functions.Function1<Object, kotlin.Unit> {
    public final SilentAuthRouter router;
    public final ProviderInfo silentAuthInfo;
    public final AuthMetaInfo authMetaInfo;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public ObservableAuthHandler(SilentAuthRouter silentAuthRouter, ProviderInfo providerInfo, AuthMetaInfo authMetaInfo, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(1);
        this.router = silentAuthRouter;
        this.silentAuthInfo = providerInfo;
        this.authMetaInfo = authMetaInfo;
        this.disposables = compositeDisposable;
    }
    @Override
    public final kotlin.Unit b(Object obj) {
        jr.j_2 observable = (jr.j_2) obj;
        // A null observable fails here, before the router is reached.
        Intrinsics.checkNotNullParameter(observable, "observable");
        router.subscribeAuth(silentAuthInfo, observable, authMetaInfo, disposables);
        return kotlin.Unit.INSTANCE;
    }
}
