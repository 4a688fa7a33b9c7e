// Stand-in for the mini-app SDK's permission dialog "granted" answer (recovered name
// app.launch.BuilderFinisher): the waiting single gets true.
package app.launch;

public final class BuilderFinisher implements rs.a_2<kotlin.Unit> {

    public final io.reactivex.SingleEmitter<Boolean> emitter;

    public BuilderFinisher(io.reactivex.SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public kotlin.Unit invoke() {
        emitter.onSuccess(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
