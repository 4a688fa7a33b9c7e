/*
 * A single shared instance that, when invoked, hands Analytics.track a NavigationAction to
 * VERIFICATION_ENTER_NUMBER with no source screen, no event list and the flag false, then returns
 * Unit.
 */
package analytics4;

import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VerificationEnterNumberAction extends Lambda implements Function0 {
    public static final VerificationEnterNumberAction INSTANCE = new VerificationEnterNumberAction();

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.VERIFICATION_ENTER_NUMBER, null, false), 1);
        return Unit.INSTANCE;
    }

    public VerificationEnterNumberAction() {
        super(0);
    }
}
