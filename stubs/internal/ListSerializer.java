// Stand-in for kotlinx.serialization.internal.ArrayListSerializer (recovered name internal.ListSerializer).
package internal;

import kotlinx.serialization.KSerializer;

public class ListSerializer<E> extends lt.e_2<E> {

    public ListSerializer(KSerializer<E> element, int unused) {
        super(element, unused);
    }
}
