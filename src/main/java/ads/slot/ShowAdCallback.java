/*
 * Handles the slot lookup that AdManager.preloadAd starts when the type had no usable ad. A slot
 * of the requested type creates that ad; a slot of another type restarts preloadAd for that type;
 * Empty reports a failed check; other results are ignored.
 */
package ads.slot;

import android.content.Context;

import app.sdk.AdSlotResult;
import ads.bridge.NativeAdListener;
import ads.model.AdType;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class ShowAdCallback implements io.reactivex.functions.Consumer {

    public final AdType adType;
    public final  AdManager owner;
    public final Context context;
    public final long startTime;
    public final boolean showOnLoad;

    public ShowAdCallback(AdType adType, AdManager owner, Context context, long startTime, boolean showOnLoad) {
        this.adType = adType;
         this.owner = owner;
        this.context = context;
        this.startTime = startTime;
        this.showOnLoad = showOnLoad;
    }

    @Override
   public final void accept(Object obj) throws JSONException {
        AdType adType = this.adType;
      AdManager owner = this.owner;
        Context context = this.context;
        boolean showOnLoad = this.showOnLoad;
        AdSlotResult adSlot = (AdSlotResult) obj;
        Intrinsics.checkNotNullParameter(adType, "$adType");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // An Empty result goes to onCheckFailed with false, so the check is never reported as
        // forced.
        if (adSlot instanceof AdSlotResult.Id) {
            AdSlotResult.Id adSlotId = (AdSlotResult.Id) adSlot;
            // The new ad gets retryOnFail true, shouldShowOnLoad from showOnLoad and forceShow
            // false, so onAdLoaded shows it at once only when showOnLoad was set.
            if (adType == adSlotId.adType) {
                Intrinsics.checkNotNullExpressionValue(adSlot, "adSlot");
                owner.createAndLoad(context, startTime, adSlotId, true, showOnLoad, false);
                return;
            }
            // For example, asking for REWARD and getting an INTERSTITIAL slot runs preloadAd for
            // INTERSTITIAL. That may show a fresh interstitial, mark a loading one, or look up
            // again.
            owner.preloadAd(context, startTime, adSlotId.adType, showOnLoad);
        } else if (Intrinsics.areEqual(adSlot, AdSlotResult.Empty.instance)) {
            ((NativeAdListener) owner.adProvider).onCheckFailed(adType, false);
        }
    }
}
