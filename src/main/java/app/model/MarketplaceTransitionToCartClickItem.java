/*
 * Holds one optional item id for a cart-transition click, and equals, hashCode and toString all
 * derive from that id alone.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class MarketplaceTransitionToCartClickItem {
    @b_2("item_id")
    private final Integer itemId = null;

    public MarketplaceTransitionToCartClickItem() {}

    public boolean equals(Object other) {
        if(this == other)
            return true;
        else if(!(other instanceof MarketplaceTransitionToCartClickItem))
            return false;
        else {
            MarketplaceTransitionToCartClickItem item = (MarketplaceTransitionToCartClickItem)other;
            if(!Intrinsics.areEqual(this.itemId, item.itemId))
                return false;
            return true;
        }
    }

    public int hashCode() {
        Integer itemId = this.itemId;
        // An Integer hashes to its own value, so id 42 yields 42, while a null id yields 0, the
        // same as id 0.
        int result = itemId != null? itemId.hashCode():0;
        return result;
    }

    public String toString() {
        return "TypeMarketplaceTransitionToCartClickItem(itemId=" + this.itemId + ")";
    }
}
