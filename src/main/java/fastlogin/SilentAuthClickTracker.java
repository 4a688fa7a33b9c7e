package fastlogin;

import analytics4.Analytics;
import events.AuthEvent;

/**
 * The fast login's record of a click on a saved user: the funnel hears a fast silent sign-in.
 */
public final class SilentAuthClickTracker {

    public final void track() {
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.AUTH_FAST_SILENT, null);
    }
}
