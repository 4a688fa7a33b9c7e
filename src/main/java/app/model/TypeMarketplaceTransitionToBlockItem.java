package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

/**
 * Wraps one optional marketplace block, and equality, hashing and printing all come from that
 * block alone.
 */
public final class TypeMarketplaceTransitionToBlockItem {
    @b_2("block")
    private final MarketplaceBlock block = null;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeMarketplaceTransitionToBlockItem)) return false;
        TypeMarketplaceTransitionToBlockItem that = (TypeMarketplaceTransitionToBlockItem) other;
        if (!Intrinsics.areEqual(this.block, that.block)) return false;
        return true;
    }

    public int hashCode() {
        // A null block hashes to 0; otherwise the block's own hashCode is returned unchanged, so
        // this wrapper and its block hash alike.
        return this.block == null ? 0 : this.block.hashCode();
    }

    public String toString() {
        return "TypeMarketplaceTransitionToBlockItem(block=" + this.block + ")";
    }
}
