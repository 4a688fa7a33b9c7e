package app.ads;

/**
 * A tracking event of an ad view that fires once the view is shown at least percent per cent.
 */
public class BaseTrigger extends AdItem {
    public final String id;
    public final String eventId;
    public final int percent;

    public BaseTrigger(String id, String eventId, int percent) {
        this.id = id;
        this.eventId = eventId;
        this.percent = percent;
    }
}
