/*
 * Records which of two market sections was opened, moderation-rejected or not-in-marketplace, as
 * one nullable enum with equality, a hash and a text form.
 */
package app.model;

import yb.b_2;

public final class MarketOpenSectionClickItem {
    @b_2("event_type")
    private final MarketOpenSectionEventType eventType = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MarketOpenSectionClickItem)) return false;
        // An identity check is enough for enum constants and counts two nulls as equal.
        if (this.eventType != ((MarketOpenSectionClickItem) obj).eventType) return false;
        return true;
    }

    @Override
    public int hashCode() {
        MarketOpenSectionEventType marketOpenSectionEventType = this.eventType;
        // With a single field no 31 multiplier is needed: the hash is the constant's own hash, or
        // 0 when it is unset.
        return marketOpenSectionEventType == null ? 0 : marketOpenSectionEventType.hashCode();
    }

    @Override
    public String toString() {
        return "TypeMarketOpenSectionClickItem(eventType=" + this.eventType + ")";
    }

    public static enum MarketOpenSectionEventType {
        @b_2("open_moderation_rejected_section")
        OPEN_MODERATION_REJECTED_SECTION,
        @b_2("open_not_in_marketplace_section")
        OPEN_NOT_IN_MARKETPLACE_SECTION,
    }
}
