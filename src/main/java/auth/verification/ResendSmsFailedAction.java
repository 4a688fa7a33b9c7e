/*
 * Callable that records a failed SMS resend as an analytics event when invoked.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class ResendSmsFailedAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public ResendSmsFailedAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onResendSmsFailed", "onResendSmsFailed()V", 0);
    }

    @Override
    public final Object invoke() {
        // Sent through the Analytics singleton with a null second argument; the bound navigator is
        // not used.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.RESEND_SMS_CODE_FAILED, null);
        return Unit.INSTANCE;
    }
}
