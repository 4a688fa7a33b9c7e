/*
 * A single shared instance that, when invoked, hands Analytics.track a NavigationAction to
 * HAVE_ACCOUNT_CREDENTIALS with no source screen, no event list and the flag false.
 */
package analytics4;

import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HaveAccountCredentialsAction extends Lambda implements Function0 {
    public static final HaveAccountCredentialsAction INSTANCE = new HaveAccountCredentialsAction();

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.HAVE_ACCOUNT_CREDENTIALS, null, false), 1);
        return Unit.INSTANCE;
    }

    public HaveAccountCredentialsAction() {
        super(0);
    }
}
