/*
 * Wraps one optional track code, so two instances are equal exactly when their track codes are
 * equal or both null.
 */
package app.model;

import java.util.Objects;

public final class MarketplaceSearchViewItem {
    @yb.b_2("track_code")
    private String trackCode;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarketplaceSearchViewItem)) return false;
        MarketplaceSearchViewItem that = (MarketplaceSearchViewItem) other;

        // String equality is by content and is case-sensitive, so codes that differ only in case
        // are unequal.
        if (!Objects.equals(trackCode, that.trackCode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Like equals, this accepts a null trackCode.
        return Objects.hashCode(trackCode);
    }

    @Override
    public String toString() {
        return "TypeMarketplaceSearchViewItem(trackCode=" + trackCode + ")";
    }
}
