// Stand-in for kotlinx.serialization.internal.FloatSerializer (obfuscated name serialization.w_2): a = INSTANCE.
package serialization;

import kotlinx.serialization.KSerializer;

public final class w_2 {

    public static final KSerializer<Float> a =
            kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);

    private w_2() {
    }
}
