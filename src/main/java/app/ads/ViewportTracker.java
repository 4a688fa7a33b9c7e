package app.ads;

import android.content.Context;
import android.view.View;

import fc.Floats;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracker for view-related custom events.
 * On each position change it checks pending events and visibility triggers
 * and sends the ad items that fire.
 */
public final class ViewportTracker {

    public final ArrayList<PendingEvent> pendingEvents;
    public final ArrayList<VisibilityTrigger> triggers;

    public float lastPosition = -1f;
    public WeakReference<View> viewRef;

    public ViewportTracker(ArrayList<PendingEvent> pendingEvents, ArrayList<VisibilityTrigger> triggers) {
        this.triggers = triggers;
        this.pendingEvents = pendingEvents;
    }

    public void onScrollChanged(float position, float visiblePosition) {
        // Skips moves of less than one unit while position is still below visiblePosition.
        if (Floats.compare(position, visiblePosition) == -1 && Math.abs(position - lastPosition) < 1) {
            return;
        }

        double percent = 0d;
        final View view = viewRef != null ? viewRef.get() : null;
        Context context = null;

        if (view != null) {
            percent = com.my.target.ViewabilityTracker.getVisiblePercent(view);
            context = view.getContext();
        }

        if (pendingEvents.isEmpty() && triggers.isEmpty()) {
            // nothing to do if there are no events for processing
            lastPosition = position;
            return;
        }
        if (context == null) {
            // nothing can be sent without a context, so all triggers are reset
            for (VisibilityTrigger trigger : triggers) {
                trigger.lastValue = -1f;
            }
            lastPosition = position;
            return;
        }

        ArrayList<AdItem> events = new ArrayList<>();

        // Check existing events
        while (!pendingEvents.isEmpty()) {
            // Takes events from the end of the list and stops at the first one beyond position, so
            // the nearest position is expected last.
            int i = pendingEvents.size() - 1;
            PendingEvent pendingEvent = pendingEvents.get(i);

            if (Floats.compare(pendingEvent.value, position) == 1)
                break;

            pendingEvent = pendingEvents.remove(i);

            boolean isViewAppeared = pendingEvent.percent <= percent;
            // an inverted event is sent only if the view appeared, any other only if it didn't
            if (isViewAppeared && pendingEvent.inverted || !isViewAppeared && !pendingEvent.inverted) {
                events.add(pendingEvent);
            }
        }

        // For example, position 100 and visiblePosition 340 give a height of 240.
        final float height = visiblePosition - position;

        // check triggers
        for (Iterator<VisibilityTrigger> it = triggers.iterator(); it.hasNext(); ) {
            final VisibilityTrigger trigger = it.next();
            boolean isNotVisible = percent < trigger.percent;
            boolean firstCheck = trigger.lastValue < 0;

            // The trigger ends when the remaining height is under the threshold and the view is
            // hidden or was never recorded. Only non-once triggers are sent here.
            if (Floats.compare(height, trigger.threshold) == -1 && (isNotVisible || firstCheck)) {
                if (!trigger.once) {
                    events.add(trigger);
                }
                it.remove();
                continue;
            }

            if (isNotVisible) {
                trigger.lastValue = -1f;
                continue;
            }

            if (firstCheck) {
                // just save the start position on the first check
                trigger.lastValue = position;
                continue;
            }

            // check how far the view has been scrolled since the saved start position
            boolean isViewScrolled = Floats.compare(position - trigger.lastValue, trigger.threshold) != -1;

            if (isViewScrolled) {
                if (trigger.once) {
                    events.add(trigger);
                }
                it.remove();
            }
        }

        if (!events.isEmpty()) {
            EventSender.send(events, context);
        }

        lastPosition = position;
    }
}
