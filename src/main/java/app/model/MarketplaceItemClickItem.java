/*
 * Wraps a single nullable block id string with value equality, hashing and a text form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.StringConcat2;

public final class MarketplaceItemClickItem {
    @yb.b_2("block_id")
    private final String blockId = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarketplaceItemClickItem)) {
            return false;
        }

        MarketplaceItemClickItem other = (MarketplaceItemClickItem) o;

        // Intrinsics.areEqual compares with equals but treats two nulls as equal, so instances
        // with null ids match.
        if (!Intrinsics.areEqual(blockId, other.blockId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String blockId = this.blockId;

        // A null id hashes to 0, which keeps hashCode consistent with equals treating nulls as
        // equal.
        return blockId == null ? 0 : blockId.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat2.concat("TypeMarketplaceItemClickItem(blockId=", blockId, ")");
    }
}
