/*
 * A shared no-op callback taking a View; it checks the argument and returns Unit.
 */
package ui.listeners;

import android.view.View;

import kotlin.Unit;

import functions.Function1;

import lambda.Lambda;

import app.font.Intrinsics;

public final class NoOpViewClickListener extends Lambda implements Function1 {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    public NoOpViewClickListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        // A null view throws here, and a non-View argument fails the cast.
        Intrinsics.checkNotNullParameter((View) view, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
