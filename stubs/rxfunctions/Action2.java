// Stand-in for io.reactivex.functions.Action (recovered name rxfunctions.Action2).
package rxfunctions;

public interface Action2 extends io.reactivex.functions.Action {
}
