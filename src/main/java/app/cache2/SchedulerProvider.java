/*
 * Supplies PageCache's lazy scheduler; invoking it throws the uninitialized-property exception for
 * operationSchedulerProvider, so the trailing throw null is never reached.
 */
package app.cache2;

import app.font.Intrinsics;

import rs.Function0;

import ss.Lambda;

public final class SchedulerProvider extends Lambda implements Function0 {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public SchedulerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PageCache cache = PageCache.INSTANCE;
        Intrinsics.throwUninitializedPropertyAccessException("operationSchedulerProvider");
        throw null;
    }
}
