// Stand-in for kotlinx.serialization.internal.GeneratedSerializer (recovered name serialization.GenericSerializer):
// implemented by generated $serializer classes; DefaultImpls.typeParametersSerializers as in the library.
package serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface GenericSerializer<T> extends GeneratedSerializer<T> {

    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static <T> KSerializer<?>[] typeParametersSerializers(GeneratedSerializer<T> serializer) {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(serializer);
        }
    }
}
