// Shrinker-made helper under a recovered name (runtime.IframeSettings) mixing kotlinx.serialization calls and a
// StringBuilder outline: throwMissingFieldException = PluginExceptionsKt.throwMissingFieldException,
// throwMissingField = the same, serializerFor(module, type) = SerializersKt.serializer, newBuilder(str) = new StringBuilder(str).
package runtime;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public final class IframeSettings {

    private IframeSettings() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static KSerializer<Object> serializerFor(SerializersModule module, KType type) {
        return kotlinx.serialization.SerializersKt.serializer(module, type);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
