// Stand-in for kotlinx.serialization's SerializersKt (recovered name util.TypeHelper): mapType(module, type) =
// serializer(module, type), the serializer of a Kotlin type.
package util;

import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

public final class TypeHelper {
    private TypeHelper() {
    }

    public static KSerializer<Object> mapType(types.TypeFactory factory, KType type) {
        return SerializersKt.serializer(factory.module, type);
    }
}
