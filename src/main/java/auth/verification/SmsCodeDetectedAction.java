/*
 * Callable that records an automatically detected SMS code as an analytics event when invoked.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class SmsCodeDetectedAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public SmsCodeDetectedAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onSmsCodeDetected", "onSmsCodeDetected()V", 0);
    }

    @Override
    public final Object invoke() {
        // Sent through the Analytics singleton with a null second argument; the bound navigator is
        // not used.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.SMS_CODE_DETECTED, null);
        return Unit.INSTANCE;
    }
}
