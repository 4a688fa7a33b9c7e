// Stand-in for kotlinx.serialization.internal.ArrayListSerializer (recovered name serialization.ArrayListSerializer).
package serialization;

import kotlinx.serialization.KSerializer;

public class ArrayListSerializer<E> extends lt.e_2<E> {

    public ArrayListSerializer(KSerializer<E> element, int unused) {
        super(element, unused);
    }
}
