// Stand-in for io.reactivex.functions.Consumer (recovered name currency.drawable.Consumer).
package currency.drawable;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
