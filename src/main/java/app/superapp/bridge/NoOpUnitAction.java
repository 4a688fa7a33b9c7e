package app.superapp.bridge;

/**
 * A shared no-argument action whose invocation has no effect beyond returning Unit.
 */
public final class NoOpUnitAction extends ss.m_2 implements rs.a_2 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
