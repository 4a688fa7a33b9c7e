// Stand-in for io.reactivex.functions.Predicate (recovered name reactive.functions.Predicate).
package reactive.functions;

public interface Predicate<T> extends mr.h_2<T> {
}
