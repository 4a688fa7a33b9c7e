// Stand-in for kotlin.jvm.internal.Reflection (obfuscated name ss.b0_2; a = getOrCreateKotlinClass).
package ss;

import kotlin.jvm.internal.Reflection;

public class b0_2 {

    protected b0_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> e_2<T> a(Class<T> javaClass) {
        return new e_2<>(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
