/*
 * Holds a single RecommendationType block reason that may be null. Equality, hash and text form
 * depend on it alone.
 */
package app.model;

public final class MarketTransitionToCollectionItem {
    @yb.b_2("block_reason")
    private final RecommendationType blockReason;

    public MarketTransitionToCollectionItem() {
        blockReason = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketTransitionToCollectionItem)) {
            return false;
        }
        // Compared with ==, so items are equal only when both reasons are the same instance or
        // both are null.
        return blockReason == ((MarketTransitionToCollectionItem) obj).blockReason;
    }

    public int hashCode() {
        return blockReason == null ? 0 : blockReason.hashCode();
    }

    public String toString() {
        return "TypeMarketTransitionToCollectionItem(blockReason=" + blockReason + ")";
    }
}
