// Stand-in for io.reactivex.functions.Consumer (recovered name reactive.Consumer).
package reactive;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
