// Stand-in for io.reactivex.functions.Action (obfuscated name mr.a_2).
package mr;

public interface a_2 extends io.reactivex.functions.Action {
}
