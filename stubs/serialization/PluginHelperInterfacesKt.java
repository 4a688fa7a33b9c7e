// Stand-in for kotlinx.serialization.internal.PluginHelperInterfacesKt (recovered name serialization.PluginHelperInterfacesKt):
// EMPTY_SERIALIZER_ARRAY = EMPTY_SERIALIZER_ARRAY.
package serialization;

import kotlinx.serialization.KSerializer;

public final class PluginHelperInterfacesKt {

    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY = kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private PluginHelperInterfacesKt() {
    }
}
