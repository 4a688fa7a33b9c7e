/*
 * Holds a list of analytics events and, on invocation, passes Analytics.track a NavigationAction
 * toward REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD with no source screen, that list and the flag
 * false.
 */
package analytics4;

import java.util.ArrayList;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExistentAccountNoPasswordAction extends Lambda implements Function0 {
    public final ArrayList<AnalyticsEvent> accounts;

    @Override
    public final Object invoke() {
        // Each call builds a fresh NavigationAction.
        Analytics.track(null, new NavigationAction(null, AuthScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD, accounts, false), 1);
        return Unit.INSTANCE;
    }

    public ExistentAccountNoPasswordAction(ArrayList<AnalyticsEvent> arrayList) {
        super(0);
        this.accounts = arrayList;
    }
}
