// Stand-in for kotlin.jvm.functions.Function0 (recovered name app.lang.functions.Function0; a twin of rs.a_2).
package app.lang.functions;

public interface Function0<R> extends rs.a_2<R> {
}
