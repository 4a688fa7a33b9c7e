/*
 * Adapts a callback over user-entry lists into a one-argument function: invoke checks that the
 * received list is non-null, passes it on unchanged and returns Unit.
 */
package app.auth.session;

import app.auth.UserEntries;

import functions.Function1;

import app.font.Intrinsics;

import java.util.List;

import lambdas.Lambda;

import kotlin.Unit;

public final class ExchangeUsersCallback extends Lambda implements Function1 {

    public final Function1<List<UserEntries.UserEntry>, Unit> callback;

    @Override
    public final Object invoke(final Object value) {
        final List it = (List) value;
        final Function1<List<UserEntries.UserEntry>, Unit> $callback = this.callback;
        Intrinsics.checkNotNullExpressionValue(it, "exchangeUsers");
        $callback.invoke(it);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Arity 1 is passed to Lambda, and the callback's wildcard type is narrowed by an unchecked
     * cast that adds no runtime check.
     */
    public ExchangeUsersCallback(final Function1<? super List<UserEntries.UserEntry>, Unit> $callback) {
        super(1);
        this.callback = (Function1<List<UserEntries.UserEntry>, Unit>) (Function1) $callback;
    }
}
