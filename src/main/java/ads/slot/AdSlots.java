/*
 * Holds two lists of slot ids, one for rewarded ads and one for interstitial ads, with value
 * equality, hashing and a readable text form.
 */
package ads.slot;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AdSlots {

    public final List<Integer> rewardedSlotIds;
    public final List<Integer> interstitialSlotIds;

    /**
     * Both lists must be non-null, and they are stored as given, so later changes to them show
     * through.
     */
    public AdSlots(List<Integer> rewardedSlotIds, List<Integer> interstitialSlotIds) {
        Intrinsics.checkNotNullParameter(rewardedSlotIds, "rewardedSlotIds");
        Intrinsics.checkNotNullParameter(interstitialSlotIds, "interstitialSlotIds");
        this.rewardedSlotIds = rewardedSlotIds;
        this.interstitialSlotIds = interstitialSlotIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdSlots)) {
            return false;
        }
        AdSlots that = (AdSlots) other;
        if (!Intrinsics.areEqual(rewardedSlotIds, that.rewardedSlotIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(interstitialSlotIds, that.interstitialSlotIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: rewarded hash 5 and interstitial hash 2 give 2 + 5 * 31 = 157.
        return interstitialSlotIds.hashCode() + (rewardedSlotIds.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AdSlots(rewardedSlotIds=" + rewardedSlotIds + ", interstitialSlotIds=" + interstitialSlotIds + ")";
    }
}
