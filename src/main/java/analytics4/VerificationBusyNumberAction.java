/*
 * A shared, stateless callback that asks BaseTrigger to navigate to the busy-number verification
 * screen, passing NOWHERE_DIALOG as the second screen and no data, then returns Unit.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class VerificationBusyNumberAction extends Lambda implements Function0 {
    public static final VerificationBusyNumberAction INSTANCE = new VerificationBusyNumberAction();

    public VerificationBusyNumberAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.INSTANCE.navigate(AuthScreen.VERIFICATION_BUSY_NUMBER, AuthScreen.NOWHERE_DIALOG, null);
        return Unit.INSTANCE;
    }
}
