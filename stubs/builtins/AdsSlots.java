// Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt (recovered name builtins.AdsSlots):
// nullable(serializer) = getNullable.
package builtins;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class AdsSlots {

    private AdsSlots() {
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
