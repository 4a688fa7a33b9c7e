/*
 * Callback that only checks its argument: it must be a non-null jr.j_2, or the cast or null check
 * throws; otherwise it returns Unit with no effect.
 */
package fastlogin;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpObservableConsumer extends ss.m_2 implements functions.Function1 {
    public static final NoOpObservableConsumer INSTANCE = new NoOpObservableConsumer();
    public NoOpObservableConsumer() {
        super(1);
    }
    @Override
    public final Object b(Object obj) {
        Intrinsics.checkNotNullParameter((jr.j_2) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
