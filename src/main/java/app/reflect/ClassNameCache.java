/*
 * Caches Java class names per KClass in a concurrent map, so repeated lookups skip the reflection
 * call. Two threads missing at once both compute the name and store the same string.
 */
package app.reflect;

import kotlin.jvm.JvmClassMappingKt;
import app.font.Intrinsics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

public final class ClassNameCache {

    public static final Map<KClass<?>, String> cache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass<?> kClass) {
        Intrinsics.g(kClass, "<this>");
        String str = cache.get(kClass);
        if (str == null) {
            Intrinsics.g(kClass, "<this>");
            Intrinsics.g(kClass, "kClass");
            str = JvmClassMappingKt.getJavaClass((KClass) kClass).getName();
            cache.put(kClass, str);
        }
        return str;
    }
}
