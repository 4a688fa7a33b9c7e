// Stand-in for Koin's org.koin.ext.KClassExt (obfuscated name wu.a_2): a(type) = getFullName.
package wu;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class a_2 {

    private a_2() {
    }

    public static String a(KClass<?> type) {
        return JvmClassMappingKt.getJavaClass(type).getName();
    }
}
