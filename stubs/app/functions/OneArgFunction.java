// Stand-in for kotlin.jvm.functions.Function1 (recovered name app.functions.OneArgFunction; a twin of rs.l_2).
package app.functions;

public interface OneArgFunction<P, R> extends rs.l_2<P, R> {
}
