/*
 * Callable that records an interaction with the code input as an analytics event when invoked.
 */
package auth.verification;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import kotlin.Unit;
import events.AuthEvent;

public final class InputCodeInteractionAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public InputCodeInteractionAction(FunnelNavigator funnelNavigator) {
        super(0, funnelNavigator, FunnelNavigator.class, "onInputCodeInteraction", "onInputCodeInteraction()V", 0);
    }

    @Override
    public final Object invoke() {
        // Sent through the Analytics singleton with a null second argument; the bound navigator is
        // not used.
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.INPUT_CODE_INTERACTION, null);
        return Unit.INSTANCE;
    }
}
