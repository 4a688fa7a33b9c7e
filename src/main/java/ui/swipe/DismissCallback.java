/*
 * A deferred call that passes one view to its handler's onSwipeStart. SwipeDismissHandler runs it
 * when an animation ends while its state machine is in Connecting.
 */
package ui.swipe;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda implements Function0 {
    public final SwipeDismissHandler handler;
    public final View view;

    @Override
    public final Object invoke() {
        this.handler.onSwipeStart.invoke(this.view);
        return Unit.INSTANCE;
    }

    public DismissCallback(SwipeDismissHandler handler, View view) {
        super(0);
        this.handler = handler;
        this.view = view;
    }
}
