// Stand-in for kotlinx.serialization.internal.PluginHelperInterfacesKt (recovered name plugin.SerializerDefaults).
package plugin;

import kotlinx.serialization.KSerializer;

public final class SerializerDefaults {

    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY = serialization.EmptyKSerializers.EMPTY_SERIALIZER_ARRAY;

    private SerializerDefaults() {
    }
}
