// Stand-in for io.reactivex.functions.Action (recovered name currency.drawable.Action2).
package currency.drawable;

public interface Action2 extends io.reactivex.functions.Action {
}
