// Stand-in for kotlinx.serialization.encoding.CompositeDecoder (obfuscated name kt.c_2), delegating to the
// real one (a(decoder) adapts it): z = decodeSequentially, y = decodeElementIndex, v = decodeStringElement,
// n = decodeIntElement, i = decodeLongElement, F = decodeFloatElement, f = decodeSerializableElement,
// b = endStructure.
package kt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public class c_2 {

    public final CompositeDecoder a;

    public c_2(CompositeDecoder decoder) {
        this.a = decoder;
    }

    public static c_2 a(CompositeDecoder decoder) {
        return new c_2(decoder);
    }

    public boolean z() {
        return a.decodeSequentially();
    }

    public int y(SerialDescriptor descriptor) {
        return a.decodeElementIndex(descriptor);
    }

    public String v(SerialDescriptor descriptor, int index) {
        return a.decodeStringElement(descriptor, index);
    }

    public int n(SerialDescriptor descriptor, int index) {
        return a.decodeIntElement(descriptor, index);
    }

    public long i(SerialDescriptor descriptor, int index) {
        return a.decodeLongElement(descriptor, index);
    }

    public float F(SerialDescriptor descriptor, int index) {
        return a.decodeFloatElement(descriptor, index);
    }

    public <T> T f(SerialDescriptor descriptor, int index, DeserializationStrategy<T> deserializer, T previous) {
        return a.decodeSerializableElement(descriptor, index, deserializer, previous);
    }

    public void b(SerialDescriptor descriptor) {
        a.endStructure(descriptor);
    }
}
