// Stand-in for kotlinx.serialization.internal.PluginHelperInterfacesKt (obfuscated name serialization.u0_2):
// a = EMPTY_SERIALIZER_ARRAY.
package serialization;

import kotlinx.serialization.KSerializer;

public final class u0_2 {

    public static final KSerializer<?>[] a = kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private u0_2() {
    }
}
