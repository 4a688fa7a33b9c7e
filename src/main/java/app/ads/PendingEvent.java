package app.ads;

/**
 * A tracking event that fires once the tracked position reaches value (kept ordered by
 * sorting.EventOrder in SlotCollection, read by ViewportTracker). percent is read by both:
 * SlotCollection converts a non-negative one into value; ViewportTracker compares it with the
 * view's visible percent, inverted events being sent only when the view appeared.
 */
public class PendingEvent extends AdItem {
    public float value;
    public float percent = -1.0f;
    public boolean inverted;
}
