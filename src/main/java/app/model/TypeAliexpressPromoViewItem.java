/*
 * Pairs an optional position with an optional owner id and compares, hashes and prints them as a
 * value, with a null field matching only another null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class TypeAliexpressPromoViewItem {
    @b_2("position")
    private final Integer position = null;

    @b_2("owner_id")
    private final Long ownerId = null;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeAliexpressPromoViewItem)) return false;
        TypeAliexpressPromoViewItem that = (TypeAliexpressPromoViewItem) other;
        if (!Intrinsics.areEqual(this.position, that.position)) return false;
        if (!Intrinsics.areEqual(this.ownerId, that.ownerId)) return false;
        return true;
    }

    /**
     * Long.hashCode folds the id's two 32-bit halves together. Position 1 with owner id 10 gives
     * 1*31 + 10 = 41, while both null give 0.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.position == null ? 0 : this.position.hashCode());
        hash = hash * 31 + (this.ownerId == null ? 0 : this.ownerId.hashCode());
        return hash;
    }

    public String toString() {
        return "TypeAliexpressPromoViewItem(position=" + this.position + ", ownerId=" + this.ownerId + ")";
    }
}
