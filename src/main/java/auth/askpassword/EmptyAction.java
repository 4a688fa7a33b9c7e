/*
 * Shared no-argument function that does nothing and returns Unit; reuse the single INSTANCE.
 */
package auth.askpassword;

public final class EmptyAction extends ss.m_2 implements functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() { return kotlin.Unit.INSTANCE; }
}
