// Stand-in for io.reactivex.functions.Function (recovered name mr.Function).
package mr;

public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
