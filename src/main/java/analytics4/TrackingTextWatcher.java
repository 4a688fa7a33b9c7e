package analytics4;

import android.text.Editable;
import android.text.TextWatcher;
import events.AuthEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports one element to the tracker each time its text changes.
 */
public final class TrackingTextWatcher implements TextWatcher {
    public final InteractionTracker elementsTracker;
    public final AuthEvent.AuthEventType extra;
    public final AnalyticsEvents.TrackingElement trackingElement;

    /**
     * Element and tracker must be non-null; extra may be null.
     */
    public TrackingTextWatcher(AnalyticsEvents.TrackingElement trackingElement, InteractionTracker interactionTracker, AuthEvent.AuthEventType extra) {
        Intrinsics.checkNotNullParameter(trackingElement, "trackingElement");
        Intrinsics.checkNotNullParameter(interactionTracker, "elementsTracker");
        this.trackingElement = trackingElement;
        this.elementsTracker = interactionTracker;
        this.extra = extra;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    // The event type is always left unset here.
    public TrackingTextWatcher(AnalyticsEvents.TrackingElement trackingElement, InteractionTracker interactionTracker, AuthEvent.AuthEventType authEventType, int i) {
        this(trackingElement, interactionTracker, null);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // i2 counts removed and i3 added characters, so a call with both zero is skipped. A
        // tracker other than the default one (InteractionTimeTracker) fails the cast.
        if (i2 > 0 || i3 > 0) {
            ((InteractionTimeTracker) this.elementsTracker).track(this.trackingElement, this.extra);
        }
    }
}
