// Stand-in for kotlin.jvm.functions.Function1 (recovered name rs.Function1; a twin of rs.l_2).
package rs;

public interface Function1<P, R> extends l_2<P, R> {
}
