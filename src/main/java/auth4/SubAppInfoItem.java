/*
 * A value type with no fields. Every instance compares equal, hashes to 0 and prints the same
 * fixed text.
 */
package auth4;

import kotlin.jvm.internal.Intrinsics;

public final class SubAppInfoItem {

    /**
     * After the type check, both comparisons are between two nulls, so any SubAppInfoItem equals
     * any other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubAppInfoItem)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    // All instances are equal, so they share one hash code.
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "VkAuthSubAppInfoItem(name=null, title=null)";
    }
}
