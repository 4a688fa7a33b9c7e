/*
 * Wraps a single optional moderation action type, and its equality, hash and text all reduce to
 * that one enum field.
 */
package app.model;

import yb.b_2;

public final class MarketModerationButtonClickItem {

    public enum EventType {

        @b_2("edit_moderated_item")
        EDIT_MODERATED_ITEM,

        @b_2("delete_moderated_item")
        DELETE_MODERATED_ITEM;

        EventType() {
        }
    }

    @b_2("event_type")
    private final EventType eventType = null;

    public MarketModerationButtonClickItem() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketModerationButtonClickItem)) {
            return false;
        }
        MarketModerationButtonClickItem item = (MarketModerationButtonClickItem) other;
        // Reference comparison of the enum constants is enough here and also treats two null types
        // as equal.
        return eventType == item.eventType;
    }

    @Override
    public int hashCode() {
        EventType eventType = this.eventType;
        // Mirrors equals: a null type hashes to 0, otherwise the constant's identity hash is
        // returned.
        return eventType == null ? 0 : eventType.hashCode();
    }

    @Override
    public String toString() {
        return "TypeMarketModerationButtonClickItem(eventType=" + eventType + ")";
    }
}
