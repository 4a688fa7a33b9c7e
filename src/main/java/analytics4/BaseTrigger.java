package analytics4;

import auth.AuthScreen;

import java.util.List;

/**
 * Moves the sign-in funnel to a screen: keeps the funnel's back stack and tracks the screen with
 * its parameters through Analytics.
 */
public final class BaseTrigger {
    public static final BaseTrigger INSTANCE = new BaseTrigger();
    public static final RegistrationFunnelScreenStack screenStack = new RegistrationFunnelScreenStack();

    /**
     * The source screen is not used: every caller passes null. The flag marks the entry to be
     * passed over when going back.
     */
    public final void trigger(AuthScreen from, AuthScreen to, List<?> params, boolean skipWhenReturningBack) {
        screenStack.pushScreen(to, skipWhenReturningBack);
        Analytics.INSTANCE.trackScreen(to, params, skipWhenReturningBack);
    }

    public final void navigate(AuthScreen screen, AuthScreen from, List<?> params) {
        trigger(from, screen, params, false);
    }

    public final void triggerElements(AuthScreen screen, AuthScreen from, List<?> params) {
        trigger(from, screen, params, false);
    }

    /** Kotlin default-argument form: mask bit 4 drops the parameters. */
    public static void navigateDefault(BaseTrigger trigger, AuthScreen screen, AuthScreen from, List<?> params, int mask) {
        trigger.navigate(screen, from, (mask & 4) != 0 ? null : params);
    }

    /** Reports one event of the funnel (such as an element's first use) with its parameters. */
    public final void report(Enum<?> type, List<?> params) {
        Analytics.INSTANCE.trackEvent(type, params);
    }

    public static void reportFailure(Enum<?> failType, List<?> params, Object error) {
        Analytics.trackFailure(failType, params, error);
    }
}
