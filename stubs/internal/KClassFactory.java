// Stand-in for kotlin.jvm.internal.Reflection (recovered name internal.KClassFactory; get = getOrCreateKotlinClass).
package internal;

public final class KClassFactory {

    private KClassFactory() {
    }

    public static <T> ss.e_2<T> get(Class<T> javaClass) {
        return ss.b0_2.a(javaClass);
    }
}
