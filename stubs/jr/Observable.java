// Stand-in for io.reactivex.Observable (recovered name jr.Observable).
package jr;

public abstract class Observable<T> extends j_2<T> {
}
