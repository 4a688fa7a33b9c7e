/*
 * Records how a native ad show went: the requested format, a boolean flag, which slots were
 * skipped and why, and the slot and format actually used. It implements TypeVkBridge.Contract.
 * Because its fields are final and have no setters, an instance is built either empty, with every
 * field null, or from all six values at once.
 */
package app.model;

import java.util.List;
import java.util.Objects;

public final class VkBridgeShowNativeAdsItem implements TypeVkBridge.Contract {
    @yb.b_2("ad_format")
    private final AdFormat adFormat;

    @yb.b_2("has_my_target_ad")
    private final Boolean hasMyTargetAd;

    @yb.b_2("skipped_slots")
    private final List<Integer> skippedSlots;

    @yb.b_2("actual_slot_id")
    private final Integer actualSlotId;

    @yb.b_2("actual_ad_format")
    private final ActualAdFormat actualAdFormat;

    @yb.b_2("skipped_reasons")
    private final List<AdLoadErrorReason> skippedReasons;

    /**
     * Leaves all six fields null, so such an instance hashes to 0 and equals any other all-null
     * instance.
     */
    public VkBridgeShowNativeAdsItem() {
        this.adFormat = null;
        this.hasMyTargetAd = null;
        this.skippedSlots = null;
        this.actualSlotId = null;
        this.actualAdFormat = null;
        this.skippedReasons = null;
    }

    public VkBridgeShowNativeAdsItem(AdFormat adFormat, Boolean hasMyTargetAd, List<Integer> skippedSlots, Integer actualSlotId, ActualAdFormat actualAdFormat, List<? extends AdLoadErrorReason> skippedReasons) {
        this.adFormat = adFormat;
        this.hasMyTargetAd = hasMyTargetAd;
        this.skippedSlots = skippedSlots;
        this.actualSlotId = actualSlotId;
        this.actualAdFormat = actualAdFormat;
        // The unchecked cast only widens the element type. The caller's list object is stored as
        // is, so later changes to that list alter this object's equals and hashCode.
        this.skippedReasons = (List<AdLoadErrorReason>) skippedReasons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VkBridgeShowNativeAdsItem)) return false;
        VkBridgeShowNativeAdsItem that = (VkBridgeShowNativeAdsItem) other;

        if (adFormat != that.adFormat) return false;
        if (!Objects.equals(hasMyTargetAd, that.hasMyTargetAd)) return false;
        // List equality is element-wise and order-sensitive, so skipped slots [1, 2] and [2, 1]
        // are unequal.
        if (!Objects.equals(skippedSlots, that.skippedSlots)) return false;
        if (!Objects.equals(actualSlotId, that.actualSlotId)) return false;
        if (actualAdFormat != that.actualAdFormat) return false;
        if (!Objects.equals(skippedReasons, that.skippedReasons)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = adFormat == null ? 0 : adFormat.hashCode();
        result = result * 31 + (hasMyTargetAd == null ? 0 : hasMyTargetAd.hashCode());
        result = result * 31 + (skippedSlots == null ? 0 : skippedSlots.hashCode());
        result = result * 31 + (actualSlotId == null ? 0 : actualSlotId.hashCode());
        result = result * 31 + (actualAdFormat == null ? 0 : actualAdFormat.hashCode());
        result = result * 31 + (skippedReasons == null ? 0 : skippedReasons.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TypeVkBridgeShowNativeAdsItem(adFormat=" + adFormat + ", hasMyTargetAd=" + hasMyTargetAd
                + ", skippedSlots=" + skippedSlots + ", actualSlotId=" + actualSlotId + ", actualAdFormat="
                + actualAdFormat + ", skippedReasons=" + skippedReasons + ")";
    }

    /**
     * AdFormat and ActualAdFormat share the same four constants but are separate types, so a value
     * of one can't be assigned to a field of the other and never compares equal to it.
     */
    public enum AdFormat {
        @yb.b_2("reward")
        REWARD,
        @yb.b_2("interstitial")
        INTERSTITIAL,
        @yb.b_2("preloader")
        PRELOADER,
        @yb.b_2("banner")
        BANNER,
    }

    public enum ActualAdFormat {
        @yb.b_2("reward")
        REWARD,
        @yb.b_2("interstitial")
        INTERSTITIAL,
        @yb.b_2("preloader")
        PRELOADER,
        @yb.b_2("banner")
        BANNER,
    }
}
