// Stand-in for kotlin.jvm.internal.Reflection (recovered name ss.Reflection; a twin of ss.b0_2).
package ss;

public final class Reflection extends b0_2 {

    private Reflection() {
    }

    public static <T> e_2<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return a(javaClass);
    }
}
