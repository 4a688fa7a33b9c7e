/*
 * A shared no-op ScrollState callback and the Builder's default onStateChanged: invoke casts its
 * argument, passes it to Intrinsics.checkNotNullParameter and returns Unit.
 */
package ui.bottomsheet;

import app.font.Intrinsics;

import kotlin.Unit;

import popup.ScrollState;

import functions.Function1;

import lambdas.Lambda;

public final class BuilderStateConsumer extends Lambda implements Function1 {
    public static final BuilderStateConsumer INSTANCE = new BuilderStateConsumer();

    public BuilderStateConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ScrollState) obj, "it");
        return Unit.INSTANCE;
    }
}
