// Stand-in for io.reactivex.functions.Consumer (recovered name consumers.Consumer).
package consumers;

public interface Consumer<T> extends mr.e_2<T> {
}
