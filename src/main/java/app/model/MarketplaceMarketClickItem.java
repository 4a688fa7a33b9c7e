/*
 * Wraps a single block id string and bases equality, hashing and text output on it alone.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class MarketplaceMarketClickItem {

    /**
     *  ID блока
     */
    @b_2("block_id")
    private final String blockId = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MarketplaceMarketClickItem)) return false;

        MarketplaceMarketClickItem other = (MarketplaceMarketClickItem) o;
        // Null-safe: two items whose block ids are both null are equal.
        if (!Intrinsics.areEqual(this.blockId, other.blockId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, in line with equals treating two nulls as equal.
        int result = blockId == null ? 0 : blockId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String blockId = this.blockId;
        return "TypeMarketplaceMarketClickItem(blockId=" + blockId + ")";
    }


}
