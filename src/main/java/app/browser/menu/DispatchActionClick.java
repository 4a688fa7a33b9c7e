/*
 * Zero-argument callback that forwards a click on the horizontal action fixed at construction to
 * the presenter's action listener and returns Unit.
 */
package app.browser.menu;

import kotlin.Unit;
import app.functions.NoArgFunction;
import app.lambda.LambdaBase;
import com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction;

public final class DispatchActionClick extends LambdaBase implements NoArgFunction {
    public final FlowState presenter;
    public final HorizontalAction action;

    public DispatchActionClick(FlowState presenter, HorizontalAction action) {
        // The 0 matches the number of arguments invoke takes, as the one-argument callbacks here
        // pass 1.
        super(0);
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.presenter.actionListener.onActionClick(this.action);
        return Unit.INSTANCE;
    }
}
