// Stand-in for io.reactivex.functions.Function (recovered name mr.Function).
package mr;

public interface Function<T, R> extends g_2<T, R> {
}
