// Stand-in for kotlin.jvm.internal.Reflection (obfuscated name ss.b0_2; a = getOrCreateKotlinClass, b = typeOf).
package ss;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public class b0_2 {

    protected b0_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> e_2<T> a(Class<T> javaClass) {
        return new e_2<>(Reflection.getOrCreateKotlinClass(javaClass));
    }

    public static KType b(Class<?> javaClass) {
        return Reflection.typeOf(javaClass);
    }
}
