// Stand-in for kotlin.jvm.functions.Function0 (recovered name rs.Function0; a twin of rs.a_2).
package rs;

public interface Function0<R> extends a_2<R> {
}
