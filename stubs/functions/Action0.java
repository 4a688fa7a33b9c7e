// Stand-in for kotlin.jvm.functions.Function0 (recovered name functions.Action0; a twin of rs.a_2).
package functions;

public interface Action0<R> extends rs.a_2<R> {
}
