/*
 * Holds a list of analytics events and, on invocation, passes Analytics.track a NavigationAction
 * toward RESTORE_ACCOUNT with no source screen, that list and the flag false.
 */
package analytics4;

import java.util.ArrayList;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import rs.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RestoreAccountAction extends Lambda implements Function0 {
    public final ArrayList<AnalyticsEvent> accounts;

    @Override
    public final Object invoke() {
        // Each call builds a fresh NavigationAction.
        Analytics.track(null, new NavigationAction(null, AuthScreen.RESTORE_ACCOUNT, accounts, false), 1);
        return Unit.INSTANCE;
    }

    public RestoreAccountAction(ArrayList<AnalyticsEvent> arrayList) {
        super(0);
        this.accounts = arrayList;
    }
}
