/*
 * Holds eight optional bookmark-event fields, each boxed or nullable and tagged with a b_2 string:
 * item and owner ids, a block name, a search query id, an index and three referrer fields.
 * Equality, hash and text all walk the fields in the same declared order, and a null in any field
 * is accepted rather than rejected.
 */
package app.model;

import builders.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class MarketAddItemToBookmarksItem {

    @b_2("item_id")
    private final Integer itemId = null;

    @b_2("owner_id")
    private final Long ownerId = null;

    @b_2("block")
    private final String block = null;

    @b_2("search_query_id")
    private final Long searchQueryId = null;

    @b_2("item_idx")
    private final Integer itemIdx = null;

    @b_2("referrer_item_id")
    private final Integer referrerItemId = null;

    @b_2("referrer_owner_id")
    private final Long referrerOwnerId = null;

    @b_2("referrer_item_type")
    private final ReferrerItemType referrerItemType = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketAddItemToBookmarksItem)) {
            return false;
        }
        MarketAddItemToBookmarksItem other = (MarketAddItemToBookmarksItem) obj;
        // referrerItemType is compared by reference, which is exact for enum constants. Every
        // other field goes through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.itemId, other.itemId) && Intrinsics.areEqual(this.ownerId, other.ownerId) && Intrinsics.areEqual(this.block, other.block) && Intrinsics.areEqual(this.searchQueryId, other.searchQueryId) && Intrinsics.areEqual(this.itemIdx, other.itemIdx) && Intrinsics.areEqual(this.referrerItemId, other.referrerItemId) && Intrinsics.areEqual(this.referrerOwnerId, other.referrerOwnerId) && this.referrerItemType == other.referrerItemType;
    }

    @Override
    public int hashCode() {
        Integer itemId = this.itemId;
        // Starts at 0 so that a null referrerItemType adds nothing to the final sum.
        int referrerItemTypeHash = 0;
        // Each step multiplies the running total by 31 before the next field is added, with a null
        // field contributing 0; int overflow wraps silently, so large totals may turn negative.
        int result = (itemId == null ? 0 : itemId.hashCode()) * 31;
        Long ownerId = this.ownerId;
        result = (result + (ownerId == null ? 0 : ownerId.hashCode())) * 31;
        String block = this.block;
        result = (result + (block == null ? 0 : block.hashCode())) * 31;
        Long searchQueryId = this.searchQueryId;
        result = (result + (searchQueryId == null ? 0 : searchQueryId.hashCode())) * 31;
        Integer itemIdx = this.itemIdx;
        result = (result + (itemIdx == null ? 0 : itemIdx.hashCode())) * 31;
        Integer referrerItemId = this.referrerItemId;
        result = (result + (referrerItemId == null ? 0 : referrerItemId.hashCode())) * 31;
        Long referrerOwnerId = this.referrerOwnerId;
        result = (result + (referrerOwnerId == null ? 0 : referrerOwnerId.hashCode())) * 31;
        ReferrerItemType referrerItemType = this.referrerItemType;
        if (referrerItemType != null) {
            referrerItemTypeHash = referrerItemType.hashCode();
        }
        // The last field is added without a trailing multiply, so with every other field null the
        // result equals referrerItemType's own hash, and an all-null item hashes to 0.
        return result + referrerItemTypeHash;
    }

    @Override
    public String toString() {
        Integer itemId = this.itemId;
        Long ownerId = this.ownerId;
        String block = this.block;
        Long searchQueryId = this.searchQueryId;
        Integer itemIdx = this.itemIdx;
        Integer referrerItemId = this.referrerItemId;
        Long referrerOwnerId = this.referrerOwnerId;
        ReferrerItemType referrerItemType = this.referrerItemType;
        // Fields are copied to locals first, then appended in declared order behind a label each,
        // and StringBuilder prints a null field as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("TypeMarketAddItemToBookmarksItem(itemId=");
        builder.append(itemId);
        builder.append(", ownerId=");
        builder.append(ownerId);
        builder.append(", block=");
        builder.append(block);
        builder.append(", searchQueryId=");
        builder.append(searchQueryId);
        builder.append(", itemIdx=");
        // StringBuilderHelper.appendPairs receives the builder, itemIdx, the referrerItemId label
        // and value, and the referrerOwnerId label; the chain below then appends the
        // referrerOwnerId value and the remaining text.
        StringBuilderHelper.appendPairs(builder, itemIdx, ", referrerItemId=", referrerItemId, ", referrerOwnerId=");
        return builder.append(referrerOwnerId).append(", referrerItemType=").append(referrerItemType).append(")").toString();
    }
}
