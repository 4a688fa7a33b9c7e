/*
 * Zero-argument callback that shifts a container down by its own current height.
 */
package app.bottomsheet;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TranslateOffscreen extends Lambda implements Function0 {
    public final int variant;
    public final ViewGroup container;

    public TranslateOffscreen(ViewGroup viewGroup, int variant) {
        super(0);
        this.variant = variant;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke() {
        // Both variants do the same thing: a container 600 pixels tall gets translationY 600. The
        // height is read at call time, so before layout it is 0 and the container does not move.
        switch (variant) {
            case 0:
                {
                    ViewGroup container = this.container;
                    container.setTranslationY((float) container.getHeight());
                    return Unit.INSTANCE;
                }
            default:
                {
                    ViewGroup container = this.container;
                    container.setTranslationY((float) container.getHeight());
                    return Unit.INSTANCE;
                }
        }
    }
}
