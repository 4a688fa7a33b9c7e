/*
 * Ties an optional rating value and an optional rating count to an owner id, with equality,
 * hashing and text over all three.
 */
package app.model;

import app.font.e_2;
import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class RatingClickReviewItem {
    @b_2("owner_id")
    private long ownerId;

    @b_2("rate_value")
    private Float rateValue;

    @b_2("rate_count")
    private Integer rateCount;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RatingClickReviewItem)) return false;
        RatingClickReviewItem ratingClickReviewItem = (RatingClickReviewItem) obj;
        // ownerId is a primitive long, so it is compared by value and is never null.
        if (this.ownerId != ratingClickReviewItem.ownerId) return false;
        if (!e_2.b(this.rateValue, ratingClickReviewItem.rateValue)) return false;
        if (!Intrinsics.areEqual(this.rateCount, ratingClickReviewItem.rateCount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.ownerId;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does; ownerId 1 gives 1, and 2^32 also gives 1 because the halves are 1 and 0.
        int i = ((int) (j ^ (j >>> 32))) * 31;
        Float f = this.rateValue;
        int hashCode = (i + (f == null ? 0 : f.hashCode())) * 31;
        Integer num = this.rateCount;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeRatingClickReviewItem(ownerId=" + this.ownerId + ", rateValue=" + this.rateValue + ", rateCount=" + this.rateCount + ")";
    }
}
