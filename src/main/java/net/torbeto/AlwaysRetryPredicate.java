/*
 * A shared predicate that answers true for any non-null Throwable, so every error it sees counts
 * as retryable.
 */
package net.torbeto;

import functions.Function1;

import lambda.Lambda;

import app.font.Intrinsics;

public final class AlwaysRetryPredicate extends Lambda implements Function1 {
    public static final AlwaysRetryPredicate INSTANCE = new AlwaysRetryPredicate();

    public AlwaysRetryPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // A null argument throws here, and a non-Throwable argument fails the cast.
        Intrinsics.checkNotNullParameter((Throwable) it, "it");
        return Boolean.TRUE;
    }
}
