package app.auth.flow;

import app.auth.AuthCallbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * A bound reference that forwards the observable to runAuth (AuthCallbacks.requestNewCode) on the
 * AuthCallbacks passed in.
 */
public final class RunAuthReference extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.l_2 {
    public RunAuthReference(AuthCallbacks authCallbacks) {
        super(1, authCallbacks, AuthCallbacks.class, "runAuth", "runAuth(Lio/reactivex/rxjava3/core/Observable;)V", 0);
    }

    @Override
    public final Object b(Object o) {
        jr.j_2 observable = (jr.j_2) o;
        Intrinsics.checkNotNullParameter(observable, "p0");
        ((AuthCallbacks) receiver).requestNewCode(observable);
        return Unit.INSTANCE;
    }
}
