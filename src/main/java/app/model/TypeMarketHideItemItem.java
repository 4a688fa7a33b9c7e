/*
 * Groups an optional item index, a track code string and a block reason as one value. equals
 * checks all three, comparing the reason by reference with ==.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class TypeMarketHideItemItem {
    @b_2("item_idx")
    private final Integer itemIdx = null;

    @b_2("track_code")
    private final String trackCode = null;

    @b_2("block_reason")
    private final MarketBlockReason blockReason = null;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeMarketHideItemItem)) return false;
        TypeMarketHideItemItem that = (TypeMarketHideItemItem) other;
        if (!Intrinsics.areEqual(this.itemIdx, that.itemIdx)) return false;
        if (!Intrinsics.areEqual(this.trackCode, that.trackCode)) return false;
        if (this.blockReason != that.blockReason) return false;
        return true;
    }

    /**
     * Folding runs itemIdx, trackCode, blockReason, so an index of 3 alone gives 3*31*31 = 2883,
     * and all nulls give 0.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.itemIdx == null ? 0 : this.itemIdx.hashCode());
        hash = hash * 31 + (this.trackCode == null ? 0 : this.trackCode.hashCode());
        hash = hash * 31 + (this.blockReason == null ? 0 : this.blockReason.hashCode());
        return hash;
    }

    public String toString() {
        return "TypeMarketHideItemItem(itemIdx=" + this.itemIdx + ", trackCode=" + this.trackCode + ", blockReason=" + this.blockReason + ")";
    }
}
