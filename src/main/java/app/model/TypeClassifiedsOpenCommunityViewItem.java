/*
 * Wraps a single primitive owner id, so instances compare and hash by that number alone.
 */
package app.model;

import yb.b_2;

public final class TypeClassifiedsOpenCommunityViewItem {
    @b_2("owner_id")
    private long ownerId;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeClassifiedsOpenCommunityViewItem)) return false;
        TypeClassifiedsOpenCommunityViewItem that = (TypeClassifiedsOpenCommunityViewItem) other;
        return this.ownerId == that.ownerId;
    }

    public int hashCode() {
        // XORs the upper half into the lower half before truncating, so an id of 4294967296 (only
        // bit 32 set) hashes to 1.
        return (int) (this.ownerId ^ (this.ownerId >>> 32));
    }

    public String toString() {
        return "TypeClassifiedsOpenCommunityViewItem(ownerId=" + this.ownerId + ")";
    }
}
