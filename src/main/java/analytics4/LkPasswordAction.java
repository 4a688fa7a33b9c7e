/*
 * A shared, stateless callback that asks BaseTrigger to navigate to the LK password screen with no
 * extra screen or data, then returns Unit; instance aliases INSTANCE.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class LkPasswordAction extends Lambda implements Function0 {
    public static final LkPasswordAction INSTANCE = new LkPasswordAction();
    public static final LkPasswordAction instance = INSTANCE;

    public LkPasswordAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.INSTANCE.navigate(AuthScreen.LK_PASSWORD, null, null);
        return Unit.INSTANCE;
    }
}
