/*
 * Finishes hiding a snackbar. It tells SnackbarManager that this snackbar's callback is done, so a
 * queued one can take its place, passes the dismiss event to onDismissed if one is set, then
 * clears the action and removes the view.
 */
package ui.snackbar;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.vk.core.snackbar.Snackbar;

public final class SnackbarHideRunnable extends Lambda implements Function0 {
    public final Snackbar.DismissEvent event;
    public final Snackbar snackbar;

    public SnackbarHideRunnable(Snackbar snackbar, Snackbar.DismissEvent dismissEvent) {
        super(0);
        this.snackbar = snackbar;
        this.event = dismissEvent;
    }

    @Override
    public final Object invoke() {
        SnackbarManager snackbarManager = SnackbarManager.INSTANCE;
        SnackbarManager.show(this.snackbar.callback);
        Function1 onDismissed = this.snackbar.onDismissed;

        if (onDismissed != null) {
            onDismissed.invoke(this.event);
        }
        // Cleared only after onDismissed has run, so that listener still sees the action.
        this.snackbar.action = null;
        this.snackbar.removeView();
        return Unit.INSTANCE;
    }
}
