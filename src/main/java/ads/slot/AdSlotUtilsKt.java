/*
 * Checks whether a slot's timeout for an ad type has passed, reading the rewarded timeout for
 * REWARD and the shared interstitial timeout for INTERSTITIAL and PRELOADER.
 */
package ads.slot;

import b3.NoWhenBranchMatchedException;
import ads.model.AdType;

public final class AdSlotUtilsKt {

    // A slot without a timeout for the given ad type counts as expired.
    public static final boolean isSlotExpired(SlotState slotState, AdType adType) {
        SlotTimeout timeout;
        boolean expired = true;
        switch (adType) {
            case REWARD:
                timeout = slotState.getRewardedState();
                break;
            case INTERSTITIAL:
            case PRELOADER:
                timeout = slotState.getInterstitialState();
                break;
            // Any other ad type throws instead of returning a result.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (timeout != null) {
            expired = timeout.isExpired();
        }
        return expired;
    }
}
