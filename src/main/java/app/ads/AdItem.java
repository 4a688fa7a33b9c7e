package app.ads;

/**
 * One tracking event of an ad (SlotCollection and ViewportTracker): its type names the moment it
 * stands for; SlotCollection.findByType selects by it, and a null type matches nothing. url is the
 * address called for it, with the SDK's params added when needsParams is set.
 */
public class AdItem {
    public String type;
    public String url;
    public boolean needsParams;
}
