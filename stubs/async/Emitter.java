// Stand-in for io.reactivex.SingleEmitter under a recovered name (async.Emitter).
package async;

public interface Emitter<T> extends io.reactivex.SingleEmitter<T> {
}
