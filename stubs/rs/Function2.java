// Stand-in for kotlin.jvm.functions.Function2 (recovered name rs.Function2; a twin of rs.p_2).
package rs;

public interface Function2<P1, P2, R> extends p_2<P1, P2, R> {
}
