// Stand-in for io.reactivex.functions.Action (recovered name mr.Action2).
package mr;

public interface Action2 extends io.reactivex.functions.Action {
}
