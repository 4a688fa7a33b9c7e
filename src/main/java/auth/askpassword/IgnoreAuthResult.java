/*
 * Shared one-argument function that ignores its argument and returns Unit; reuse the single
 * INSTANCE.
 */
package auth.askpassword;

public final class IgnoreAuthResult extends ss.m_2 implements functions.Function1 {
    public static final IgnoreAuthResult INSTANCE = new IgnoreAuthResult();

    public IgnoreAuthResult() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        return kotlin.Unit.INSTANCE;
    }
}
