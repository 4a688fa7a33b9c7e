// Stand-in for io.reactivex.SingleEmitter (obfuscated name jr.r_2).
package jr;

public interface r_2<T> extends io.reactivex.SingleEmitter<T> {
}
