// Stand-in for kotlin.jvm.functions.Function0 (obfuscated name rs.a_2).
package rs;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
