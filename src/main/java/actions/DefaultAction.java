package actions;

import functions.Function0;
import stdlib.Unit;

/**
 * The action run when the caller gives none: does nothing.
 */
public final class DefaultAction implements Function0<Unit> {

    public static final DefaultAction INSTANCE = new DefaultAction();

    private DefaultAction() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
