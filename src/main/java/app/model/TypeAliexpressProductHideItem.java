/*
 * Describes one hidden product item: a product id, an item index, and two texts kept both as raw
 * transient strings and as ApiText wrappers built from ListIterators.ofLength(256). The
 * no-argument constructor sets every value to null and passes null into both wrappers. equals,
 * hashCode and toString look at the raw strings and the two numbers, never at the ApiText fields.
 */
package app.model;

import collections.ListIterators;
import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class TypeAliexpressProductHideItem {
    /**
     * Transient, so default Java serialization skips these two public strings; the ApiText fields
     * below are the ones tagged with track_code and ref_source.
     */
    public final transient String trackCode;

    public final transient String refSource;

    @b_2("product_id")
    private final Long productId;

    @b_2("item_idx")
    private final Integer itemIdx;

    @b_2("track_code")
    private final ApiText filteredTrackCode = new ApiText(ListIterators.ofLength(256));

    @b_2("ref_source")
    private final ApiText filteredRefSource = new ApiText(ListIterators.ofLength(256));

    public TypeAliexpressProductHideItem() {
        this.trackCode = null;

        this.refSource = null;

        this.productId = null;

        this.itemIdx = null;

        filteredTrackCode.setValue(null);
        filteredRefSource.setValue(null);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeAliexpressProductHideItem)) return false;
        TypeAliexpressProductHideItem that = (TypeAliexpressProductHideItem) other;
        if (!Intrinsics.areEqual(this.productId, that.productId)) return false;
        if (!Intrinsics.areEqual(this.trackCode, that.trackCode)) return false;
        if (!Intrinsics.areEqual(this.itemIdx, that.itemIdx)) return false;
        if (!Intrinsics.areEqual(this.refSource, that.refSource)) return false;
        return true;
    }

    /**
     * Folds the fields in the order productId, trackCode, itemIdx, refSource, which differs from
     * declaration order. A productId of 5 with everything else null gives 5*31*31*31 = 148,955.
     */
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.productId == null ? 0 : this.productId.hashCode());
        hash = hash * 31 + (this.trackCode == null ? 0 : this.trackCode.hashCode());
        hash = hash * 31 + (this.itemIdx == null ? 0 : this.itemIdx.hashCode());
        hash = hash * 31 + (this.refSource == null ? 0 : this.refSource.hashCode());
        return hash;
    }

    public String toString() {
        return "TypeAliexpressProductHideItem(productId=" + this.productId + ", trackCode=" + this.trackCode + ", itemIdx=" + this.itemIdx + ", refSource=" + this.refSource + ")";
    }
}
