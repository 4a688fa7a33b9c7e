/*
 * Action that shifts a view's vertical translation by delta but caps the result at 0, so the view
 * is never moved below its rest position.
 */
package app.ui.swipe;

import android.view.View;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class SwipeDownSettleAction extends Lambda implements Function0<Unit> {
    public final View view;
    public final float delta;

    public SwipeDownSettleAction(View view, float delta) {
        super(0);
        this.view = view;
        this.delta = delta;
    }

    @Override
    public final Unit invoke() {
        final View view = this.view;
        // For example, translation -100 with delta 30 gives -70; with delta 150 the sum of 50 is
        // positive, so 0 is used.
        view.setTranslationY(view.getTranslationY() + this.delta > 0.0F ?
                0.0F : this.view.getTranslationY() + this.delta);
        return Unit.INSTANCE;
    }
}
