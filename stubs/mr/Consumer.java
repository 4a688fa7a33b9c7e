// Stand-in for io.reactivex.functions.Consumer (recovered name mr.Consumer).
package mr;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
