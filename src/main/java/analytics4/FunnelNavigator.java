/*
 * Static helpers that hand funnel navigation work to Analytics.track. One runs a callback only
 * while the registration screen stack has a current screen, others queue navigation actions, and
 * one reports a screen-loading failure through BaseTrigger.
 */
package analytics4;


import app.font.Intrinsics;

import auth.AnalyticsEvent;
import events.AuthEvent.AuthEventType;
import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import java.util.ArrayList;

public final class FunnelNavigator {
    public static final FunnelNavigator INSTANCE = new FunnelNavigator();

    public static void runIfAuthorized(final Function0<Unit> action) {
        Analytics.track(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // getCurrentScreen returns null for an empty stack, so the action is skipped until
                // some screen has been pushed.
                if (BaseTrigger.screenStack.getCurrentScreen() != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }

    /** Runs a funnel navigation action as every other funnel action runs. */
    public static void trackNavigation(kotlin.jvm.functions.Function0<?> action) {
        Analytics.track(null, action, 1);
    }

    public static void launchScreen(FunnelNavigator funnelNavigator, AuthScreen screen, ArrayList arrayList, AuthScreen screen2, boolean forceActivity, int mask) {
        // Bit 2 of mask drops the error list and bit 8 resets forceActivity to false; mask 10
        // clears both, mask 0 keeps both as passed.
        if ((mask & 2) != 0) {
            arrayList = null;
        }
        final boolean forceActivity2 = (mask & 8) != 0 ? false : forceActivity;

        Analytics.track(null, new NavigationAction(null, screen, arrayList, forceActivity2), 1);
    }

    public static AnalyticsEvent createError(AnalyticsEvent.Builder builder, String str) {
        // Only str varies between calls; the builder and the two middle arguments are passed
        // through as given.
        return new AnalyticsEvent(builder, "", "", str);
    }

    public static void showLoadingFailure(FunnelNavigator funnelNavigator, AuthScreen screen, int i) {
        BaseTrigger trigger = BaseTrigger.INSTANCE;
        AuthEventType authEventType = AuthEventType.SCREEN_LOADING_FAILED;
        Intrinsics.checkNotNullParameter(authEventType, "failType");
        RegistrationFunnelScreenStack screenStack = BaseTrigger.screenStack;

        // Reports SCREEN_LOADING_FAILED with no further details; the screen argument is not part
        // of the report.
        BaseTrigger.reportFailure(authEventType, null, null);
    }
}
