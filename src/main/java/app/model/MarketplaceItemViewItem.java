/*
 * Wraps one optional block id string, tagged with a b_2 string, with value equality, hash and
 * text.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import strings.StringConcat2;
import yb.b_2;

public final class MarketplaceItemViewItem {

    @b_2("block_id")
    private final String blockId = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketplaceItemViewItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.blockId, ((MarketplaceItemViewItem) obj).blockId);
    }

    @Override
    public int hashCode() {
        String blockId = this.blockId;
        // A null block id hashes to 0, which matches equals, where Intrinsics.areEqual treats two
        // nulls as equal.
        if (blockId == null) {
            return 0;
        }
        return blockId.hashCode();
    }

    @Override
    public String toString() {
        // The text is built from the label, the block id and the closing parenthesis via
        // StringConcat2.concat.
        return StringConcat2.concat("TypeMarketplaceItemViewItem(blockId=", this.blockId, ")");
    }
}
