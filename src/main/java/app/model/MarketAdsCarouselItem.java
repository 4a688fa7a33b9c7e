/*
 * Describes a market ads carousel entry by block reason, video owner id and video id, with
 * equality, hashing and text output over those three fields. Each method reads the fields in the
 * same order, keeping hashCode consistent with equals.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class MarketAdsCarouselItem {

    @b_2("block_reason")
    private final RecommendationType blockReason = null;

    /**
     *  Id автора видео
     */
    @b_2("video_owner_id")
    private final Long videoOwnerId = null;

    /**
     *  Id видео
     */
    @b_2("video_id")
    private final Integer videoId = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MarketAdsCarouselItem)) return false;

        MarketAdsCarouselItem other = (MarketAdsCarouselItem) o;
        // blockReason is compared by reference with !=, not with equals.
        if (this.blockReason != other.blockReason) return false;
        // Long and Integer are compared via equals, so equal boxed values outside the small-value
        // cache still match.
        if (!Intrinsics.areEqual(this.videoOwnerId, other.videoOwnerId)) return false;
        if (!Intrinsics.areEqual(this.videoId, other.videoId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = blockReason == null ? 0 : blockReason.hashCode();
        result = 31 * result + (videoOwnerId == null ? 0 : videoOwnerId.hashCode());
        // Multiplying by 31 at each step makes field order matter, so swapping owner and video ids
        // usually changes the hash.
        result = 31 * result + (videoId == null ? 0 : videoId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        RecommendationType blockReason = this.blockReason;
        Long videoOwnerId = this.videoOwnerId;
        Integer videoId = this.videoId;
        return "TypeMarketAdsCarouselItem(blockReason=" + blockReason + ", videoOwnerId=" + videoOwnerId + ", videoId=" + videoId + ")";
    }


}
