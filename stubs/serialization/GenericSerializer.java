// Stand-in for kotlinx.serialization.internal.GeneratedSerializer (recovered name serialization.GenericSerializer);
// DefaultImpls.typeParametersSerializers / SerializerHelper.emptySerializers = its default typeParametersSerializers
// (no type parameters).
package serialization;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {

    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static KSerializer<?>[] typeParametersSerializers(GenericSerializer<?> serializer) {
            return EmptyKSerializers.EMPTY_SERIALIZER_ARRAY;
        }
    }

    final class SerializerHelper {

        private SerializerHelper() {
        }

        public static KSerializer<?>[] emptySerializers(GenericSerializer<?> serializer) {
            return EmptyKSerializers.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
