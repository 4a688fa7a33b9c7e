// Stand-in for io.reactivex.functions.Consumer (recovered name rxfunctions.Consumer).
package rxfunctions;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
