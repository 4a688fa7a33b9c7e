/*
 * Carries one optional item index, tagged item_idx, with equals, hashCode and toString built on
 * that single field.
 */
package app.model;

import java.util.Objects;
import yb.b_2;

public final class MarketTransitionToSimilarsItem {
    @b_2("item_idx")
    private final Integer itemIdx = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarketTransitionToSimilarsItem)) return false;
        MarketTransitionToSimilarsItem o = (MarketTransitionToSimilarsItem) other;

        if (!Objects.equals(itemIdx, o.itemIdx)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null itemIdx leaves the hash at 0. Otherwise the result is just the Integer's hash,
        // since 31 * 0 adds nothing.
        if (itemIdx != null) {
            result = 31 * result + itemIdx.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "TypeMarketTransitionToSimilarsItem(" +
            "itemIdx=" + itemIdx + ")";
    }
}
