// Stand-in for kotlin.jvm.functions.Function1 (recovered name app.lang.functions.Function1; a twin of rs.l_2).
package app.lang.functions;

public interface Function1<P, R> extends rs.l_2<P, R> {
}
