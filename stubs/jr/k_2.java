// Stand-in for io.reactivex.ObservableEmitter (obfuscated name jr.k_2).
package jr;

public interface k_2<T> extends AppType<T> {
}
