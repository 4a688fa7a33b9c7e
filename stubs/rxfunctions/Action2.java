// Stand-in for io.reactivex.functions.Action (recovered name rxfunctions.Action2).
package rxfunctions;

public interface Action2 extends mr.a_2 {
}
