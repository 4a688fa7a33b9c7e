/*
 * Insets listener that first passes insets to SystemBarStyler.applyInsets for keyboard events,
 * then to the stored view's own onApplyWindowInsets, and returns the original insets unchanged.
 */
package app.phone;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {
    public final SystemBarStyler host;

    public final View view;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        final SystemBarStyler systemBarStyler = this.host;
        final View view2 = this.view;
        Intrinsics.checkNotNullParameter(systemBarStyler, "this$0");
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        systemBarStyler.applyInsets(windowInsets);
        // A listener replaces the view's default inset handling, so calling it here keeps that
        // handling; its return value is discarded.
        view2.onApplyWindowInsets(windowInsets);
        return windowInsets;
    }

    public WindowInsetsDispatcher(SystemBarStyler systemBarStyler, View view) {
        this.host = systemBarStyler;
        this.view = view;
    }
}
