/*
 * Walks the slot id list behind requestAd, recording each timed-out slot as skipped through
 * skipSlot, and asks for an interstitial when a rewarded request finds no free slot.
 */
package ads.slot;

import app.font.Intrinsics;
import ads.model.AdType;
import java.util.List;
import mr.Consumer;

public final class FallbackSlotConsumer implements Consumer {
    public final boolean allowFallback;
    public final AdType adType;
    public final AdSlotManager manager;
    public final int sourceSlot;

    public FallbackSlotConsumer(AdType adType, boolean allowFallback, AdSlotManager adSlotManager, int sourceSlot) {
        this.adType = adType;
        this.allowFallback = allowFallback;
        this.manager = adSlotManager;
        this.sourceSlot = sourceSlot;
    }

    @Override // mr.Consumer
    public final void accept(Object obj) {
        AdType adType = this.adType;
        boolean allowFallback = this.allowFallback;
        AdSlotManager manager = this.manager;
        int sourceSlot = this.sourceSlot;
        List ids = (List) obj;
        Intrinsics.checkNotNullParameter(adType, "$adType");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullExpressionValue(ids, "slotsList");
        for (Number number : (Iterable<Number>) ids) {
            int intValue = number.intValue();
            // Reaching the requesting slot ends the walk without fallback; for ids [2, 8, 5] with
            // sourceSlot 8, only slot 2 is checked.
            if (intValue == sourceSlot) {
                return;
            }
            if (manager.skipSlot(adType, false, intValue)) {
                return;
            }
        }
        // The fallback passes allowFallback as false, so it cannot chain; an empty list comes
        // straight here.
        if (adType == AdType.REWARD && allowFallback) {
            manager.requestAd(AdType.INTERSTITIAL, false, sourceSlot);
        }
    }
}
