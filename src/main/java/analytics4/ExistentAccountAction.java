/*
 * Holds a list of analytics events and, on invocation, passes Analytics.track a NavigationAction
 * toward REGISTRATION_EXISTENT_ACCOUNT with no source screen, that list and the flag false.
 */
package analytics4;

import java.util.ArrayList;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExistentAccountAction extends Lambda implements Function0 {
    public final ArrayList<AnalyticsEvent> accounts;

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.REGISTRATION_EXISTENT_ACCOUNT, accounts, false), 1);
        return Unit.INSTANCE;
    }

    public ExistentAccountAction(ArrayList<AnalyticsEvent> arrayList) {
        super(0);
        // The list is stored as given.
        this.accounts = arrayList;
    }
}
