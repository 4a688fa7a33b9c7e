/*
 * A function that sets the stored interpolator on the ViewPropertyAnimator it receives, changing
 * that animator in place and returning Unit.
 */
package ui.dialog;

import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function1;

import ss.Lambda;

public final class InterpolatorApplier extends Lambda implements Function1<ViewPropertyAnimator, Unit> {
    public final Interpolator interpolator;

    public InterpolatorApplier(Interpolator interpolator2) {
        super(1);
        this.interpolator = interpolator2;
    }

    @Override
    public Unit invoke(ViewPropertyAnimator viewPropertyAnimator) {
        ViewPropertyAnimator viewPropertyAnimator2 = viewPropertyAnimator;
        Intrinsics.checkNotNullParameter(viewPropertyAnimator2, "$this$applyIf");
        // Each call replaces any interpolator already set on this animator with the stored one.
        viewPropertyAnimator2.setInterpolator(this.interpolator);
        return Unit.INSTANCE;
    }
}
