// Stand-in for io.reactivex.functions.Consumer (recovered name app.rx.Consumer).
package app.rx;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
