// Stand-in for a shrinker-merged name (bs.e_2): z(createdAtStart, declaration, mask) = Koin's
// module$default (org.koin.dsl.ModuleDSLKt); q(type) = kotlin.jvm.JvmClassMappingKt.getJavaClass.
package bs;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class e_2 {

    private e_2() {
    }

    public static ru.a_2 z(boolean createdAtStart, Function1<? super ru.a_2, ?> declaration, int mask) {
        ru.a_2 module = new ru.a_2((mask & 1) != 0 ? false : createdAtStart);
        declaration.invoke(module);
        return module;
    }

    public static <T> Class<T> q(KClass<T> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
