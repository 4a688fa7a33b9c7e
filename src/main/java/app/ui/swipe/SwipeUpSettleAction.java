package app.ui.swipe;

import android.view.View;

import kotlin.Unit;

import java.util.Objects;

import rs.Function0;

import ss.Lambda;

import ui.swipe.BaseSwipeDismissHandler;

/**
 * Action that shifts a view's vertical translation by delta, but never places it above its owner's
 * startX offset.
 */
public final class SwipeUpSettleAction extends Lambda implements Function0<Unit> {
    public final View view;
    public final SwipeUpDismissHandler owner;
    public final float delta;

    public SwipeUpSettleAction(View view, SwipeUpDismissHandler owner, float delta) {
        super(0);
        this.view = view;
        this.owner = owner;
        this.delta = delta;
    }

    @Override
    public final Unit invoke() {
        final View view = this.view;
        final BaseSwipeDismissHandler owner = this.owner;
        // A null owner throws NullPointerException here, before the translation is touched.
        Objects.requireNonNull(owner);
        // For example, with startX 100, translation 150 and delta -80, the sum is 150-100-80 =
        // -30, which is below 0, so 100 is used; with delta -20 the view moves to 130.
        view.setTranslationY(view.getTranslationY() - owner.startX + delta < 0.0F ?
                this.owner.startX : this.view.getTranslationY() + delta);
        return Unit.INSTANCE;
    }
}
