// Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt (recovered name util.BuiltinSerializers).
package util;

import kotlinx.serialization.KSerializer;

public final class BuiltinSerializers {

    private BuiltinSerializers() {
    }

    public static <T> KSerializer<T> getNullable(KSerializer<T> serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}
