// Stand-in for kotlinx.serialization.encoding.CompositeEncoder (obfuscated name kt.d_2), delegating to the
// real one (a(encoder) adapts it): t = encodeStringElement, q = encodeIntElement, C = encodeLongElement,
// m = encodeFloatElement, g = encodeSerializableElement, b = endStructure.
package kt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public class d_2 {

    public final CompositeEncoder a;

    public d_2(CompositeEncoder encoder) {
        this.a = encoder;
    }

    public static d_2 a(CompositeEncoder encoder) {
        return new d_2(encoder);
    }

    public void t(SerialDescriptor descriptor, int index, String value) {
        a.encodeStringElement(descriptor, index, value);
    }

    public void q(SerialDescriptor descriptor, int index, int value) {
        a.encodeIntElement(descriptor, index, value);
    }

    public void C(SerialDescriptor descriptor, int index, long value) {
        a.encodeLongElement(descriptor, index, value);
    }

    public void m(SerialDescriptor descriptor, int index, float value) {
        a.encodeFloatElement(descriptor, index, value);
    }

    public <T> void g(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        a.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void b(SerialDescriptor descriptor) {
        a.endStructure(descriptor);
    }
}
