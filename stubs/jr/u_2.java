// Stand-in for io.reactivex.SingleSource (obfuscated name jr.u_2).
package jr;

public interface u_2<T> extends io.reactivex.SingleSource<T> {
    /** b = subscribe */
    default void b(io.reactivex.SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
