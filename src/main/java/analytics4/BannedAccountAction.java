/*
 * A no-argument callback that, when invoked, tracks a navigation to the banned-account auth
 * screen, carrying the error list it was built with.
 */
package analytics4;


import auth.AnalyticsEvent;
import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

import java.util.ArrayList;

public final class BannedAccountAction extends Lambda implements Function0 {
    public final ArrayList<AnalyticsEvent> error;

    @Override
    public final Object invoke() {
        AuthScreen screen = AuthScreen.BANNED_ACCOUNT;
        // 0x8 & 1 is 0, so the test is false and errorValue is always the stored error list, null
        // included.
        final ArrayList<AnalyticsEvent> errorValue = (0x8 & 1) != 0 ? null : error;
        Analytics.track(null, new NavigationAction(null, screen, errorValue, false), 1);
        return Unit.INSTANCE;
    }

    public BannedAccountAction(ArrayList<AnalyticsEvent> errorValue) {
        super(0);
        this.error = errorValue;
    }
}
