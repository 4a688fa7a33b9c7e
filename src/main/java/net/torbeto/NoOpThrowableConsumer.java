/*
 * A shared one-argument callback that accepts a non-null Throwable and does nothing, matching the
 * shape of RetryWhenHandler's doOnAbort.
 */
package net.torbeto;

import kotlin.Unit;

import functions.Function1;

import lambda.Lambda;

import app.font.Intrinsics;

public final class NoOpThrowableConsumer extends Lambda implements Function1 {
    public static final NoOpThrowableConsumer INSTANCE = new NoOpThrowableConsumer();

    public NoOpThrowableConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        // A null argument throws here.
        Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
        return Unit.INSTANCE;
    }
}
