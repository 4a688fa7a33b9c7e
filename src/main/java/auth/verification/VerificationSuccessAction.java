package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

/**
 * Callable that records a successful phone verification as an analytics event; finishVerification
 * runs it first in every flow.
 */
public final class VerificationSuccessAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public VerificationSuccessAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onVerificationSuccess", "onVerificationSuccess()V", 0);
    }

    @Override
    public final Object invoke() {
        // Sent through the Analytics singleton with a null second argument; the bound navigator is
        // not used.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.PHONE_SUCCESS_VERIFICATION, null);
        return Unit.INSTANCE;
    }
}
