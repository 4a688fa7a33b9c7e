// Stand-in for kotlinx.serialization.internal.ArrayListSerializer (obfuscated name lt.e_2): the list
// serializer of an element serializer.
package lt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class e_2<E> implements KSerializer<List<E>> {

    private final KSerializer<List<E>> delegate;

    /**
     * The int argument is ignored here; as with kotlinx.serialization's ListSerializer, only the
     * element serializer shapes the list serializer.
     */
    public e_2(KSerializer<E> element, int unused) {
        this.delegate = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public List<E> deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        delegate.serialize(encoder, value);
    }
}
