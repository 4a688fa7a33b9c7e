/*
 * Pairs two optional string identifiers and derives equality, hashing and text from both, so
 * instances behave as value keys; a null in the same field on both sides counts as equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import format.TwoValueConcat;
import yb.b_2;

public final class ClassifiedsOpenItem {
    @b_2("youla_user_id")
    private final String youlaUserId = null;
    @b_2("youla_author_id")
    private final String youlaAuthorId = null;

    public ClassifiedsOpenItem() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassifiedsOpenItem)) {
            return false;
        }
        ClassifiedsOpenItem item = (ClassifiedsOpenItem) other;
        if (!Intrinsics.areEqual(this.youlaUserId, item.youlaUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.youlaAuthorId, item.youlaAuthorId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String value = this.youlaUserId;
        // The first field is weighted by 31 before the second is added, so swapping the two values
        // usually changes the hash; for example user id "a" (hash 97) with a null author id gives
        // 97 * 31 + 0 = 3007.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.youlaAuthorId;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TwoValueConcat.concat(
                "TypeClassifiedsOpenItem(youlaUserId=",
                this.youlaUserId,
                ", youlaAuthorId=", this.youlaAuthorId,
                ")"
        );
    }
}
