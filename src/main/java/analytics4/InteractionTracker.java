/*
 * Interface for interaction trackers, with a defaults helper that forwards to
 * InteractionTimeTracker.track without a first-time event.
 */
package analytics4;

import events.AuthEvent.AuthEventType;

public interface InteractionTracker {

    public static final class InteractionTrackerDefaults {
        public static void track(InteractionTracker interactionTracker, AnalyticsEvents trackingElement, AuthEventType authEventType, int i, Object obj) {
            ((InteractionTimeTracker) interactionTracker).track(trackingElement, null);
        }
    }
}
