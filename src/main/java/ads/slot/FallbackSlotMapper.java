/*
 * Turns a slot id list into an ad slot result: the first id that skipSlot accepts becomes
 * AdSlotResult.Id for the ad type, and each timed-out id before it is recorded as skipped.
 */
package ads.slot;

import app.font.Intrinsics;
import ads.model.AdType;
import java.util.Iterator;
import java.util.List;
import mr.Function;
import app.sdk.AdSlotResult;
import wr.SingleJust;

public final class FallbackSlotMapper implements Function {
    public final boolean allowFallback;
    public final AdType adType;
    public final boolean ignoreTimeout;
    public final AdSlotManager manager;

    public FallbackSlotMapper(AdType adType, boolean allowFallback, AdSlotManager adSlotManager, boolean ignoreTimeout) {
        this.adType = adType;
        this.allowFallback = allowFallback;
        this.manager = adSlotManager;
        this.ignoreTimeout = ignoreTimeout;
    }

    @Override // mr.Function
    public final Object apply(Object obj) {
        AdType adType = this.adType;
        boolean allowFallback = this.allowFallback;
        AdSlotManager manager = this.manager;
        boolean ignoreTimeout = this.ignoreTimeout;
        List slotsList = (List) obj;
        Intrinsics.checkNotNullParameter(adType, "$adType");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullExpressionValue(slotsList, "slotsList");
        Object obj2 = null;
        Iterator it = slotsList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Example: ids [4, 7] with slot 4 in timeout and slot 7 without state give Id(7,
            // adType), and slot 4 gains a skip record.
            if (manager.skipSlot(adType, ignoreTimeout, ((Number) next).intValue())) {
                obj2 = next;
                break;
            }
        }
        Integer num = (Integer) obj2;
        if (num != null) {
            return new SingleJust<>(new AdSlotResult.Id(num, adType));
        }
        // With no usable slot, a rewarded request with allowFallback reloads as interstitial with
        // fallback off, so the fallback runs at most once; otherwise the result is Empty.
        return adType == AdType.REWARD && allowFallback ? manager.loadAd(AdType.INTERSTITIAL, false, ignoreTimeout) : new SingleJust<>(AdSlotResult.Empty.instance);
    }
}
