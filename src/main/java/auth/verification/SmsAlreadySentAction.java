/*
 * Callable that records an alert that the SMS was already sent as an analytics event when invoked.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class SmsAlreadySentAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public SmsAlreadySentAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onVerificationSmsAlreadySent", "onVerificationSmsAlreadySent()V", 0);
    }

    @Override
    public final Object invoke() {
        // Sent through the Analytics singleton with a null second argument; the bound navigator is
        // not used.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.ALERT_SMS_ALREADY_SEND, null);
        return Unit.INSTANCE;
    }
}
