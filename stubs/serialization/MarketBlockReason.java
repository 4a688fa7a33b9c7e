// Stand-in for kotlinx.serialization.internal.PluginHelperInterfacesKt (recovered name serialization.MarketBlockReason):
// EMPTY_SERIALIZERS = EMPTY_SERIALIZER_ARRAY.
package serialization;

import kotlinx.serialization.KSerializer;

public final class MarketBlockReason {

    public static final KSerializer<?>[] EMPTY_SERIALIZERS = EmptyKSerializers.EMPTY_SERIALIZER_ARRAY;

    private MarketBlockReason() {
    }
}
