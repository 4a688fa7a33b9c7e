/*
 * Stateless action whose invoke does nothing but return Unit, so the single shared INSTANCE can be
 * reused wherever an empty action is needed.
 */
package app.auth.flow;

import kotlin.Unit;

import ss.m_2;

public final class NoOpAction extends m_2 implements rs.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
