/*
 * A zero-argument Kotlin function that, when invoked, passes its stored menu action to the
 * presenter's action listener and returns Unit.
 */
package app.browser.menu;

import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionClickHandler extends Lambda implements Function0 {

    // Selects which of the merged callbacks runs; both forward the action the same way.
    public final int variant;
    public final FlowState presenter;
    public final OtherAction action;


    public ActionClickHandler(FlowState presenter, OtherAction action, int variant) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.variant = variant;
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                presenter.actionListener.onActionClick(action);
                // Returning Unit.INSTANCE meets the Kotlin function contract, since the call has
                // no result of its own.
                return Unit.INSTANCE;
            default:
                presenter.actionListener.onActionClick(action);
                return Unit.INSTANCE;
        }
    }
}
