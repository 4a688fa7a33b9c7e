// Stand-in for kotlin.jvm.functions.Function1 (recovered name functions.SingleArgFunction; a twin of rs.l_2).
package functions;

public interface SingleArgFunction<P, R> extends rs.l_2<P, R> {
}
