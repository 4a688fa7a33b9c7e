// Stand-in for io.reactivex.functions.Function (recovered name operators.AppRight): apply(Object).
package operators;

public interface AppRight extends io.reactivex.functions.Function<Object, Object> {
}
