// Stand-in for kotlin.jvm.functions.Function0 (recovered name app.functions.NoArgFunction; a twin of rs.a_2).
package app.functions;

public interface NoArgFunction<R> extends rs.a_2<R> {
}
