// Stand-in for io.reactivex.Single (recovered name jr.Single).
package jr;

public abstract class Single<T> extends q_2<T> {
}
