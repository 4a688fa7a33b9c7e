package app.superapp.bridge;

public final class NoOpAction2 extends ss.m_2 implements rs.a_2 {
    /**
     * Shared instance. invoke does no work and returns kotlin.Unit.INSTANCE.
     */
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
