/*
 * A shared no-argument action that does nothing and returns Unit, for use wherever a callback is
 * required.
 */
package app.superapp.bridge;

public final class DefaultEmptyAction extends ss.m_2 implements rs.a_2 {
    public static final DefaultEmptyAction INSTANCE = new DefaultEmptyAction();

    public DefaultEmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
