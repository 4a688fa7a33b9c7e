// Stand-in for io.reactivex.functions.Consumer (recovered name consumers.Consumer).
package consumers;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
