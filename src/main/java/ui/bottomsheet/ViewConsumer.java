/*
 * A shared no-op View callback and the controller's default onBackPressed: invoke passes its
 * argument to Intrinsics.checkNotNullParameter and returns Unit.
 */
package ui.bottomsheet;

import android.view.View;

import app.font.Intrinsics;

import kotlin.Unit;

import functions.Function1;

import lambdas.Lambda;

public final class ViewConsumer extends Lambda implements Function1 {
    public static final ViewConsumer INSTANCE = new ViewConsumer();

    public ViewConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        return Unit.INSTANCE;
    }
}
