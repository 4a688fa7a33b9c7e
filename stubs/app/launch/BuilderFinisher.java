// Stand-in for the mini-app SDK's permission dialog "granted" answer (recovered name
// app.launch.BuilderFinisher): the waiting single gets true.
package app.launch;

public final class BuilderFinisher implements rs.a_2<hs.x_2> {

    public final io.reactivex.SingleEmitter<Boolean> emitter;

    public BuilderFinisher(io.reactivex.SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public hs.x_2 invoke() {
        emitter.onSuccess(Boolean.TRUE);
        return hs.x_2.a;
    }
}
