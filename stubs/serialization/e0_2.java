// Stand-in for kotlinx.serialization.internal.IntSerializer (obfuscated name serialization.e0_2): a = INSTANCE; delegates to the real serializer.
package serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * An open class here, unlike kotlinx's IntSerializer, a singleton object; every call goes to that
 * object.
 */
public class e0_2 implements KSerializer<Integer> {

    public static final e0_2 a = new e0_2();

    protected e0_2() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.internal.IntSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        return kotlinx.serialization.internal.IntSerializer.INSTANCE.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Integer value) {
        kotlinx.serialization.internal.IntSerializer.INSTANCE.serialize(encoder, value);
    }
}
