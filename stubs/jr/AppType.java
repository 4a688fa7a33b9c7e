// Stand-in for io.reactivex.ObservableEmitter under a recovered name (jr.AppType; jr.k_2 extends it).
package jr;

public interface AppType<T> extends io.reactivex.ObservableEmitter<T> {
}
