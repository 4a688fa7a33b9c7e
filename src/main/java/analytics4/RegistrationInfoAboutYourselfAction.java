/*
 * Holds a list of analytics events and, on invocation, passes Analytics.track a NavigationAction
 * toward REGISTRATION_INFO_ABOUT_YOURSELF with no source screen, that list and the flag false.
 */
package analytics4;

import java.util.ArrayList;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RegistrationInfoAboutYourselfAction extends Lambda implements Function0 {
    public final ArrayList<AnalyticsEvent> accounts;

    @Override
    public final Object invoke() {
        // Each call builds a fresh NavigationAction, then returns Unit.
        Analytics.track(null, new NavigationAction(null, AuthScreen.REGISTRATION_INFO_ABOUT_YOURSELF, accounts, false), 1);
        return Unit.INSTANCE;
    }

    public RegistrationInfoAboutYourselfAction(ArrayList<AnalyticsEvent> arrayList) {
        super(0);
        this.accounts = arrayList;
    }
}
