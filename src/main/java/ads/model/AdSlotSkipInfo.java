/*
 * Immutable value pairing the ad type of a slot with the reason it was skipped. equals, hashCode
 * and toString are all derived from exactly these two fields, so two instances holding the same
 * pair are interchangeable as map keys or set entries.
 */
package ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdSlotSkipInfo {
    public final AdType adType;
    public final SkipReason reason;

    public AdSlotSkipInfo(AdType adType, SkipReason reason) {
        // Both fields are required, so a null argument fails here before either field is assigned.
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.adType = adType;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdSlotSkipInfo)) {
            return false;
        } else {
            AdSlotSkipInfo that = (AdSlotSkipInfo)other;
            if (this.adType != that.adType) {
                return false;
            } else {
                return this.reason == that.reason;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.adType.hashCode();
        return result * 31 + this.reason.hashCode();
    }

    @Override
    public String toString() {
        AdType adType = this.adType;
        SkipReason reason = this.reason;
        return "AdSlotSkipInfo(adType=" + adType + ", reason=" + reason + ")";
    }
}
