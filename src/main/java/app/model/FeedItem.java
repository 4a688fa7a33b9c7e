/*
 * Describes an item by width, height and an event type, and bases value equality on the two
 * dimensions only.
 */
package app.model;

public final class FeedItem {
    @yb.b_2("width")
    private int width;

    @yb.b_2("height")
    private int height;

    @yb.b_2("event_type")
    private EventType eventType;

    // eventType takes no part in equals, hashCode or toString
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedItem)) return false;
        FeedItem that = (FeedItem) other;

        if (width != that.width) return false;
        if (height != that.height) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With width 2 and height 3 this gives 2*31+3 = 65, then the last step multiplies once
        // more to 65*31 = 2015 without adding anything for eventType.
        int result = width;
        result = result * 31 + height;
        result = result * 31;
        return result;
    }

    @Override
    public String toString() {
        return "TypeFeedItem(width=" + width + ", height=" + height + ", eventType=null)";
    }
}
