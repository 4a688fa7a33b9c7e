/*
 * A stateless one-argument function that casts its input to TypeCallsItem, rejects null and
 * returns the item's name; it fits buildLinks' field selector.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import rs.l_2;
import ss.m_2;

public final class FirstFieldSelector extends m_2 implements l_2 {
    public static final FirstFieldSelector INSTANCE = new FirstFieldSelector();

    @Override
    public final Object b(Object obj) {
        TypeCallsItem it = (TypeCallsItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.name;
    }

    public FirstFieldSelector() {
        super(1);
    }
}
