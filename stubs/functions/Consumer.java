// Stand-in for io.reactivex.functions.Consumer (recovered name functions.Consumer).
package functions;

public interface Consumer<T> extends mr.e_2<T> {
}
