// Stand-in for kotlin.jvm.functions.Function0 (recovered name kotlinfunctions.Function0; a twin of rs.a_2).
package kotlinfunctions;

public interface Function0<R> extends rs.a_2<R> {
}
