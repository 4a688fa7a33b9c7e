package app.ads;

/**
 * One tracking event of an ad (SlotCollection and ViewportTracker): its type names the moment it
 * stands for; SlotCollection.findByType selects by it, and a null type matches nothing.
 */
public class AdItem {
    public String type;
}
