/*
 * Adapts a one-argument function reference for errors. It rejects a null Throwable, requires the
 * bound receiver and LocationDefaults.state to be non-null, and then returns Unit without doing
 * anything else with the error.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import geo.LocationDefaults;

import kotlin.Unit;

import java.util.Objects;

import rs.l_2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorCallback extends FunctionReferenceImpl implements l_2 {
    @Override
    public final Object b(Object p0) {
        Throwable error = (Throwable) p0;
        Intrinsics.checkNotNullParameter(error, "p0");
        // Throws NullPointerException if there is no receiver, or ClassCastException if the
        // receiver is not a LocationDefaults.
        Objects.requireNonNull((LocationDefaults) this.receiver);
        Objects.requireNonNull(LocationDefaults.state);
        return Unit.INSTANCE;
    }

    protected ErrorCallback() {
        super(0, null, null, null, 0);
    }
}
