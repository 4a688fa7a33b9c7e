// Stand-in for kotlin.jvm.functions.Function2 (recovered name functions.Function2; a twin of rs.p_2).
package functions;

public interface Function2<P1, P2, R> extends rs.p_2<P1, P2, R> {
}
