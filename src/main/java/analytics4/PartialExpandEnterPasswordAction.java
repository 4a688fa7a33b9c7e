/*
 * A shared, stateless callback that asks BaseTrigger to navigate to the partial-expand
 * enter-password screen with no extra screen or data, then returns Unit; instance aliases
 * INSTANCE.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class PartialExpandEnterPasswordAction extends Lambda implements Function0 {
    public static final PartialExpandEnterPasswordAction INSTANCE = new PartialExpandEnterPasswordAction();
    public static final PartialExpandEnterPasswordAction instance = INSTANCE;

    public PartialExpandEnterPasswordAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.INSTANCE.navigate(AuthScreen.PARTIAL_EXPAND_ENTER_PASSWORD, null, null);
        return Unit.INSTANCE;
    }
}
