/*
 * Visibility trigger with a scroll distance threshold and a once flag; lastValue starts at -1,
 * meaning no start position is saved yet.
 */
package app.ads;

public class VisibilityTrigger extends BaseTrigger {
    public final float threshold;

    public final boolean once;

    public float lastValue;

    public VisibilityTrigger(String id, String eventId, float threshold, int percent, boolean once) {
        super(id, eventId, percent);
        this.threshold = threshold;
        this.once = once;
        lastValue = -1;
    }
}
