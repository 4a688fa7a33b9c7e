/*
 * A shared no-op View callback and the Builder's default onClick: invoke casts its argument,
 * passes it to Intrinsics.checkNotNullParameter and returns Unit.
 */
package ui.bottomsheet;

import android.view.View;

import app.font.Intrinsics;

import kotlin.Unit;

import functions.Function1;

import lambdas.Lambda;

public final class BuilderViewConsumer extends Lambda implements Function1 {
    public static final BuilderViewConsumer INSTANCE = new BuilderViewConsumer();

    public BuilderViewConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        return Unit.INSTANCE;
    }
}
