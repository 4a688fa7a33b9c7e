/*
 * Wraps a no-argument action as a one-argument View callback: invoke passes the View to
 * Intrinsics.checkNotNullParameter, ignores it, runs action and returns Unit.
 */
package ui.bottomsheet;

import android.view.View;

import app.font.Intrinsics;

import kotlin.Unit;

import functions.Function0;
import functions.Function1;

import lambdas.Lambda;

public final class ViewActionAdapter extends Lambda implements Function1 {
    public final Function0<Unit> action;

    public ViewActionAdapter(Function0<Unit> action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
