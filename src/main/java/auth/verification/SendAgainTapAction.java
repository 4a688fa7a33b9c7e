/*
 * Callable that records a tap on sending the code again as an analytics event when invoked.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class SendAgainTapAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public SendAgainTapAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onVerificationSendAgainTap", "onVerificationSendAgainTap()V", 0);
    }

    @Override
    public final Object invoke() {
        // Sent through the Analytics singleton with a null second argument; the bound navigator is
        // not used.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.VERIFY_AGAIN_TAP, null);
        return Unit.INSTANCE;
    }
}
