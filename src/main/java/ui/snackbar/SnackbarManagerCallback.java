package ui.snackbar;

import com.vk.core.snackbar.Snackbar;

/**
 * A snackbar's slot in SnackbarManager: when its turn comes it runs the snackbar's shown hook and arms the
 * timeout (SnackbarShowRunnable); when it is dismissed it frees the slot and removes the view
 * (SnackbarHideRunnable).
 */
public final class SnackbarManagerCallback implements SnackbarManager.SnackbarCallback {
    public final Snackbar snackbar;

    public SnackbarManagerCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onShown() {
        new SnackbarShowRunnable(snackbar).invoke();
    }

    @Override
    public void onDismissed(Snackbar.DismissEvent dismissEvent) {
        new SnackbarHideRunnable(snackbar, dismissEvent).invoke();
    }
}
