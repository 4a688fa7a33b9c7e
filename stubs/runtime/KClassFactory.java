// Stand-in for kotlin.jvm.internal.Reflection (recovered name runtime.KClassFactory; a twin of ss.b0_2).
package runtime;

public final class KClassFactory {

    private KClassFactory() {
    }

    public static <T> ss.e_2<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return ss.b0_2.a(javaClass);
    }
}
