// Stand-in for io.reactivex.functions.Consumer (recovered name reactive.functions.Consumer).
package reactive.functions;

public interface Consumer<T> extends mr.e_2<T> {
}
