// Stand-in for io.reactivex.functions.Consumer (recovered name functions.Consumer).
package functions;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
