package actions;

import functions.Function0;
import kotlin.Unit;

/**
 * The action run when the caller gives none: does nothing.
 */
public final class DefaultAction implements Function0<Unit> {

    public static final DefaultAction INSTANCE = new DefaultAction();

    /** The name the request readers (AppsRequest) take it by. */
    @SuppressWarnings("unchecked")
    public static final rs.a_2<kotlin.Unit> action = (rs.a_2) INSTANCE;

    private DefaultAction() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
