// Stand-in for kotlinx.serialization.internal.ArrayListSerializer (recovered name serialization.ListSerializer).
package serialization;

import kotlinx.serialization.KSerializer;

public class ListSerializer<E> extends lt.e_2<E> {

    public ListSerializer(KSerializer<E> element, int unused) {
        super(element, unused);
    }
}
