/*
 * A shared two-argument callback that takes an error and a count, does nothing and returns Unit.
 * It fits where a Function2 such as RetryWhenHandler's doOnRetry is expected.
 */
package net.torbeto;

import kotlin.Unit;

import functions.Function2;

import lambda.Lambda;

import app.font.Intrinsics;

public final class NoOpRetryAbortHandler extends Lambda implements Function2 {
    public static final NoOpRetryAbortHandler INSTANCE = new NoOpRetryAbortHandler();

    public NoOpRetryAbortHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object throwable, Object retryCount) {
        Throwable error = (Throwable) throwable;
        ((Number) retryCount).intValue();
        Intrinsics.checkNotNullParameter(error, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
