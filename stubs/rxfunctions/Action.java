// Stand-in for io.reactivex.functions.Action (recovered name rxfunctions.Action).
package rxfunctions;

public interface Action extends io.reactivex.functions.Action {
}
