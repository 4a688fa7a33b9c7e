package serialization;

import kotlinx.serialization.KSerializer;

/**
 * Adds access to child and type parameter serializers on top of KSerializer.
 */
public interface GenericSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {
    KSerializer<?>[] childSerializers();

    KSerializer<?>[] typeParametersSerializers();

    public static final class DefaultImpls {
        // The same shared empty array: these serializers take no type parameters.
        public static <T> KSerializer<?>[] typeParametersSerializers(GenericSerializer<T> serializer) {
            return MarketBlockReason.EMPTY_SERIALIZERS;
        }
    }

    public static final class SerializerHelper {
        // Returns the shared empty serializer array.
        public static <T> KSerializer<?>[] emptySerializers(GenericSerializer<T> serializer) {
            // The argument is ignored, and every caller gets the same array, so never write into
            // it.
            return MarketBlockReason.EMPTY_SERIALIZERS;
        }
    }
}
