/*
 * Callable bound to a FunnelNavigator that, when invoked, records a continue-verification tap as
 * an analytics event.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class ContinueTapAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public ContinueTapAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onVerificationContinueTap", "onVerificationContinueTap()V", 0);
    }

    @Override
    public final Object invoke() {
        // Goes straight to the Analytics singleton with a null second argument; the bound
        // navigator is not used here.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.CONTINUE_VERIFICATION_TAP, null);
        return Unit.INSTANCE;
    }
}
