package auth.askpassword;

/**
 * Bound function reference: invoking it casts the argument and calls runAuth on the receiver
 * presenter, returning Unit; a wrong argument type throws ClassCastException.
 */
public final class RunAuthReference extends kotlin.jvm.internal.FunctionReferenceImpl implements functions.Function1 {
    public RunAuthReference(Object receiver) {
        super(1, receiver, AskPasswordPresenter.class, "runAuth", "runAuth(Lio/reactivex/rxjava3/core/Observable;)V", 0);
    }

    @Override
    public final Object b(Object o) {
        jr.j_2 p0 = (jr.j_2) o;
        ((AskPasswordPresenter) receiver).runAuth(p0);
        return kotlin.Unit.INSTANCE;
    }
}
