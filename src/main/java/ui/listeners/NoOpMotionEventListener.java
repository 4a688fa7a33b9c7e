/*
 * A shared callback for MotionEvent arguments that rejects null and otherwise does nothing,
 * returning Unit.
 */
package ui.listeners;

import android.view.MotionEvent;

import kotlin.Unit;

import functions.Function1;

import lambda.Lambda;

import app.font.Intrinsics;

public final class NoOpMotionEventListener extends Lambda implements Function1 {
    public static final NoOpMotionEventListener INSTANCE = new NoOpMotionEventListener();

    public NoOpMotionEventListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object motionEvent) {
        // A null event throws here, and a non-MotionEvent argument fails the cast.
        Intrinsics.checkNotNullParameter((MotionEvent) motionEvent, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
