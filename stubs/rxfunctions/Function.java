// Stand-in for io.reactivex.functions.Function (recovered name rxfunctions.Function).
package rxfunctions;

public interface Function<T, R> extends mr.g_2<T, R> {
}
