// Stand-in for kotlinx.serialization.internal.GeneratedSerializer (obfuscated name serialization.x_2);
// a_2.a(serializer) = DefaultImpls.typeParametersSerializers (no type parameters).
package serialization;

import kotlinx.serialization.KSerializer;

public interface x_2<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {

    final class a_2 {

        private a_2() {
        }

        public static KSerializer<?>[] a(x_2<?> serializer) {
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
