// Stand-in for io.reactivex.functions.Function under a recovered name (transform.Mapper): apply.
package transform;

public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
