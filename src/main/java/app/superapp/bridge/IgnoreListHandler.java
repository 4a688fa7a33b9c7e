/*
 * A shared one-argument callback that checks the given list is not null, otherwise ignores it, and
 * returns Unit.
 */
package app.superapp.bridge;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreListHandler extends ss.m_2 implements rs.l_2 {
    public static final IgnoreListHandler INSTANCE = new IgnoreListHandler();

    public IgnoreListHandler() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
