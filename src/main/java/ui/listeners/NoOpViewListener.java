/*
 * A shared callback for View arguments that does nothing beyond a null check and returns Unit.
 */
package ui.listeners;

import android.view.View;

import kotlin.Unit;

import functions.Function1;

import lambda.Lambda;

import app.font.Intrinsics;

public final class NoOpViewListener extends Lambda implements Function1 {
    public static final NoOpViewListener INSTANCE = new NoOpViewListener();

    public NoOpViewListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        // Throws on null, and a non-View argument fails the cast.
        Intrinsics.checkNotNullParameter((View) view, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
