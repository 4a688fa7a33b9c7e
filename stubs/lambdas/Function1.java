// Stand-in for kotlin.jvm.functions.Function1 (recovered name lambdas.Function1; a twin of rs.l_2).
package lambdas;

public interface Function1<P, R> extends rs.l_2<P, R> {
}
