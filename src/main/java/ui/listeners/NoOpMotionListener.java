/*
 * A shared no-op callback taking a MotionEvent; it only checks the argument and returns Unit.
 */
package ui.listeners;

import android.view.MotionEvent;

import kotlin.Unit;

import functions.Function1;

import lambda.Lambda;

import app.font.Intrinsics;

public final class NoOpMotionListener extends Lambda implements Function1 {
    public static final NoOpMotionListener INSTANCE = new NoOpMotionListener();

    public NoOpMotionListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object motionEvent) {
        // Throws on null, and a non-MotionEvent argument fails the cast.
        Intrinsics.checkNotNullParameter((MotionEvent) motionEvent, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
