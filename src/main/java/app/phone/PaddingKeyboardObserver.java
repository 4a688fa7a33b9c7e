/*
 * Keyboard observer that sets a view's bottom padding to 12 dp while the keyboard is shown and
 * back to 16 dp when it hides; a null view makes both calls do nothing.
 */
package app.phone;

import android.view.View;

import app.ui3.DensityUtils;
import app.ui4.ViewUtilsKt;

public final class PaddingKeyboardObserver implements KeyboardObserverRegistry.KeyboardObserver {
    public final View view;

    @Override
    public void onKeyboardHidden() {
        if (this.view != null) {
            ViewUtilsKt.setPaddingBottom(this.view, DensityUtils.dpToPx(16));
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        if (this.view != null) {
            ViewUtilsKt.setPaddingBottom(this.view, DensityUtils.dpToPx(12));
        }
    }

    public PaddingKeyboardObserver(View view) {
        this.view = view;
    }
}
