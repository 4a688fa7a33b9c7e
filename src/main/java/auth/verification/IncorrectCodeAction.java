/*
 * Callable that records a verification-code error alert; VerificationFlow.handleError runs it for
 * errors that do not count as network failures.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class IncorrectCodeAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public IncorrectCodeAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onVerificationIncorrectCode", "onVerificationIncorrectCode()V", 0);
    }

    @Override
    public final Object invoke() {
        // Goes straight to the Analytics singleton; the navigator given to the constructor is
        // passed only to the superclass.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.ALERT_VERIFICATION_CODE_ERROR, null);
        return Unit.INSTANCE;
    }
}
