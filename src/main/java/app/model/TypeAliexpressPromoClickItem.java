/*
 * Pairs an optional position with an optional target URL string, giving value equality in which
 * both fields must match and a null equals only another null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class TypeAliexpressPromoClickItem {
    @b_2("position")
    private final Integer position = null;

    @b_2("target_url")
    private final String targetUrl = null;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeAliexpressPromoClickItem)) return false;
        TypeAliexpressPromoClickItem that = (TypeAliexpressPromoClickItem) other;
        if (!Intrinsics.areEqual(this.position, that.position)) return false;
        if (!Intrinsics.areEqual(this.targetUrl, that.targetUrl)) return false;
        return true;
    }

    /**
     * With position 2 and no URL, the result is 2*31 + 0 = 62. Swapping which field is set changes
     * the result, because the first field is multiplied by 31 once more.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.position == null ? 0 : this.position.hashCode());
        hash = hash * 31 + (this.targetUrl == null ? 0 : this.targetUrl.hashCode());
        return hash;
    }

    public String toString() {
        return "TypeAliexpressPromoClickItem(position=" + this.position + ", targetUrl=" + this.targetUrl + ")";
    }
}
