package app.superapp.bridge;

/**
 * A shared no-argument action that does nothing when invoked and returns Unit.
 */
public final class NoOpAction extends ss.m_2 implements rs.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
