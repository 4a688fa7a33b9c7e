/*
 * Callable that reports navigation to a NowhereAction target. VerificationFlow.finishVerification
 * runs it after success in every flow except sign-up.
 */
package auth.verification;

import analytics4.FunnelNavigator;
import analytics4.NowhereAction;
import kotlin.Unit;

public final class ProceedToNowhereAction extends ss.a_2 implements rs.a_2 {
    public ProceedToNowhereAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onProceedToNowhere", "onProceedToNowhere(Ljava/util/ArrayList;)V", 0);
    }

    @Override
    public final Object invoke() {
        // Unlike the event-only actions, this one goes through FunnelNavigator's static
        // trackNavigation.
        FunnelNavigator.trackNavigation(new NowhereAction(null));
        return Unit.INSTANCE;
    }
}
