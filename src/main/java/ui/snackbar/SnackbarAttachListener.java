/*
 * Follows attach and detach of a view for one Snackbar. Attaching only checks the view for null;
 * detaching requires the snackbar's config to be non-null and throws NullPointerException if it is
 * not.
 */
package ui.snackbar;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.vk.core.snackbar.Snackbar;

import java.util.Objects;

public final class SnackbarAttachListener implements View.OnAttachStateChangeListener {
    public final Snackbar snackbar;

    public SnackbarAttachListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        Objects.requireNonNull(this.snackbar.config);
    }
}
