// Stand-in for kotlin.jvm.functions.Function0 (recovered name functions.Producer; a twin of rs.a_2).
package functions;

public interface Producer<R> extends rs.a_2<R> {
}
