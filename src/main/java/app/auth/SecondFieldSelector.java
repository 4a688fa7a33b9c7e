/*
 * A stateless one-argument function that casts its input to TypeCallsItem, rejects null and
 * returns its title, which buildMessage uses as each link's text.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import rs.l_2;
import ss.m_2;

public final class SecondFieldSelector extends m_2 implements l_2 {
    public static final SecondFieldSelector INSTANCE = new SecondFieldSelector();

    @Override
    public final Object b(Object obj) {
        TypeCallsItem it = (TypeCallsItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.title;
    }

    public SecondFieldSelector() {
        super(1);
    }
}
