// Stand-in for io.reactivex.functions.Action (recovered name reactive.functions.Action).
package reactive.functions;

public interface Action extends io.reactivex.functions.Action {
}
