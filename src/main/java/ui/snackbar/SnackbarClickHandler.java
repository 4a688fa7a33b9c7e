/*
 * Turns a snackbar action into a view-click function: invoking it with a non-null View calls the
 * stored callback with the captured Snackbar.
 */
package ui.snackbar;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.vk.core.snackbar.Snackbar;

public final class SnackbarClickHandler extends Lambda implements Function1 {
    public final Function1<Snackbar, Unit> callback;
    public final Snackbar snackbar;

    public SnackbarClickHandler(Function1<? super Snackbar, Unit> action, Snackbar snackbar) {
        super(1);

        // The cast narrows the wildcard type for storage; invoke passes only the captured Snackbar
        // to it.
        this.callback = (Function1<Snackbar, Unit>) action;
        this.snackbar = snackbar;
    }

    @Override
    public final Object invoke(Object obj) {

        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.callback.invoke(this.snackbar);
        return Unit.INSTANCE;
    }
}
