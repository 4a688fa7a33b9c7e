// Stand-in for the mini-app SDK's permission dialog "denied" answer (recovered name
// app.launch.RequestCanceller): the waiting single gets false.
package app.launch;

public final class RequestCanceller implements rs.l_2<Object, kotlin.Unit> {

    public final io.reactivex.SingleEmitter<Boolean> emitter;

    public RequestCanceller(io.reactivex.SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public kotlin.Unit invoke(Object denied) {
        emitter.onSuccess(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
