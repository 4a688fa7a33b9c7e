/*
 * Shared stateless factory for email-field tracking. Each invoke returns a new text watcher for
 * the email element, timed by the shared interaction time tracker.
 */
package fastlogin;

import analytics4.InteractionTimeTracker;

import analytics4.AnalyticsEvents;

import analytics4.TrackingTextWatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailAuthInfoProvider extends Lambda<TrackingTextWatcher> implements Function0<TrackingTextWatcher> {
    public static final EmailAuthInfoProvider INSTANCE = new EmailAuthInfoProvider();

    public EmailAuthInfoProvider() {
        super(0);
    }

    @Override
    public final TrackingTextWatcher invoke() {
        return new TrackingTextWatcher(AnalyticsEvents.TrackingElement.EMAIL, InteractionTimeTracker.INSTANCE, null, 4);
    }
}
