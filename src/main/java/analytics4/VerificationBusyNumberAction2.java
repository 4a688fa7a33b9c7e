/*
 * A single shared instance that, when invoked, hands Analytics.track a NavigationAction to
 * VERIFICATION_BUSY_NUMBER with no source screen, no event list and the flag false, then returns
 * Unit.
 */
package analytics4;

import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VerificationBusyNumberAction2 extends Lambda implements Function0 {
    public static final VerificationBusyNumberAction2 INSTANCE = new VerificationBusyNumberAction2();

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.VERIFICATION_BUSY_NUMBER, null, false), 1);
        return Unit.INSTANCE;
    }

    public VerificationBusyNumberAction2() {
        super(0);
    }
}
