/*
 * Pairs an optional marketplace block with a subscribe or unsubscribe event type, declared as a
 * nested enum with lowercase tags. The pair gets value equality, hashing and printing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class TypeMarketplaceSubscribeMarketButtonClickItem {
    @b_2("block")
    private final MarketplaceBlock block = null;

    @b_2("event_type")
    private final EventType eventType = null;

    public enum EventType {
        @b_2("subscribe")
        SUBSCRIBE,
        @b_2("unsubscribe")
        UNSUBSCRIBE
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeMarketplaceSubscribeMarketButtonClickItem)) return false;
        TypeMarketplaceSubscribeMarketButtonClickItem that = (TypeMarketplaceSubscribeMarketButtonClickItem) other;
        if (!Intrinsics.areEqual(this.block, that.block)) return false;
        // The enum needs no equals call, since each constant is one instance, and a null eventType
        // matches only null.
        return this.eventType == that.eventType;
    }

    /**
     * eventType contributes Enum's identity hash, so the total is stable within a run but not
     * across JVM runs.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.block == null ? 0 : this.block.hashCode());
        hash = hash * 31 + (this.eventType == null ? 0 : this.eventType.hashCode());
        return hash;
    }

    public String toString() {
        return "TypeMarketplaceSubscribeMarketButtonClickItem(block=" + this.block + ", eventType=" + this.eventType + ")";
    }
}
