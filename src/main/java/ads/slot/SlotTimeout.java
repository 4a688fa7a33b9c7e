/*
 * Represents a slot timeout as an absolute end time in milliseconds, with two subclasses that tell
 * rewarded timeouts from interstitial ones.
 */
package ads.slot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import yb.SerializedName;

public abstract class SlotTimeout {
    @SerializedName("timeout_end_ms")
    private final long timeoutEndMs;

    public static final class InterstitialTimeout extends SlotTimeout {
        public InterstitialTimeout(long j) {
            super(j, (DefaultConstructorMarker) null);
        }
    }

    public static final class RewardedTimeout extends SlotTimeout {
        public RewardedTimeout(long j) {
            super(j, (DefaultConstructorMarker) null);
        }
    }

    public SlotTimeout(long j, DefaultConstructorMarker defaultConstructorMarker) {
        this.timeoutEndMs = j;
    }

    /**
     * Inclusive at the end: a timeout created with the current time, as setAdSlot does, is expired
     * at once.
     */
    public final boolean isExpired() {
        return System.currentTimeMillis() >= this.timeoutEndMs;
    }
}
