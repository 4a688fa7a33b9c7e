/*
 * Callable that records the choice to authenticate by password as an analytics event when invoked.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class SelectAuthByPasswordAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public SelectAuthByPasswordAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onSelectAuthByPassword", "onSelectAuthByPassword()V", 0);
    }

    @Override
    public final Object invoke() {
        // Sent through the Analytics singleton with a null second argument; the bound navigator is
        // not used.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.SELECT_AUTH_BY_PASSWORD, null);
        return Unit.INSTANCE;
    }
}
