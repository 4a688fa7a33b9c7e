/*
 * Holds a list of analytics events and, on invocation, passes Analytics.track a NavigationAction
 * toward PASSPORT_RESTORE with no source screen, that list and the flag false.
 */
package analytics4;

import java.util.ArrayList;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PassportRestoreAction extends Lambda implements Function0 {
    public final ArrayList<AnalyticsEvent> accounts;

    @Override
    public final Object invoke() {
        // A fresh NavigationAction is built on every call.
        Analytics.track(null, new NavigationAction(null, AuthScreen.PASSPORT_RESTORE, accounts, false), 1);
        return Unit.INSTANCE;
    }

    public PassportRestoreAction(ArrayList<AnalyticsEvent> arrayList) {
        super(0);
        this.accounts = arrayList;
    }
}
