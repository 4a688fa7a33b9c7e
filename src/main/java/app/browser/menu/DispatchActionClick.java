package app.browser.menu;

import app.base.UnitValue;
import app.functions.NoArgFunction;
import app.lambda.LambdaBase;
import com.vk.superapp.browser.internal.ui.menu.action.MenuAction;

/**
 * Deferred click. actionListener is read from the presenter when invoked, not when constructed.
 */
public final class DispatchActionClick extends LambdaBase implements NoArgFunction {
    public final FlowState presenter;
    public final MenuAction action;

    public DispatchActionClick(FlowState presenter, MenuAction action) {
        super(0);
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.presenter.actionListener.onActionClick(this.action);
        return UnitValue.INSTANCE;
    }
}
