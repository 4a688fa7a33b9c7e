// Stand-in for kotlin.jvm.functions.Function0 (recovered name functions.NoArgFunction; a twin of rs.a_2).
package functions;

public interface NoArgFunction<R> extends rs.a_2<R> {
}
