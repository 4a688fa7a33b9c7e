/*
 * Holds one optional block reason, and that reason is the whole value for equality, hashing and
 * printing.
 */
package app.model;

import yb.b_2;

public final class TypeMarketHideCollectionItem {
    @b_2("block_reason")
    private final MarketBlockReason blockReason = null;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeMarketHideCollectionItem)) return false;
        TypeMarketHideCollectionItem that = (TypeMarketHideCollectionItem) other;
        // Uses reference identity with ==, which matches null to null and one shared instance to
        // itself.
        return this.blockReason == that.blockReason;
    }

    public int hashCode() {
        MarketBlockReason reason = this.blockReason;
        return reason == null ? 0 : reason.hashCode();
    }

    public String toString() {
        return "TypeMarketHideCollectionItem(blockReason=" + this.blockReason + ")";
    }
}
