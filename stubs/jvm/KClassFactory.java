// Stand-in for kotlin.jvm.internal.Reflection (recovered name jvm.KClassFactory; a twin of ss.b0_2).
package jvm;

public final class KClassFactory {

    private KClassFactory() {
    }

    public static kotlin.reflect.KType typeOf(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.typeOf(javaClass);
    }
}
