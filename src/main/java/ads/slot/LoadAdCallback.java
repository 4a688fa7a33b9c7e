/*
 * Handles the slot lookup that AdManager.requestAd starts, which finishPreload and preloadAd's
 * fresh path call right after a show. A slot result creates a new ad only when its type has no
 * usable entry; any other result is reported only when retryOnFail is set.
 */
package ads.slot;

import android.content.Context;

import app.sdk.AdSlotResult;
import ads.bridge.NativeAdListener;
import ads.model.AdType;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class LoadAdCallback implements io.reactivex.functions.Consumer {

    public final  AdManager owner;
    public final Context context;
    public final long startTime;
    public final boolean showOnLoad;
    public final boolean retryOnFail;
    public final AdType adType;

    public LoadAdCallback(AdManager owner, Context context, long startTime, boolean showOnLoad, boolean retryOnFail, AdType adType) {
        this.owner = owner;
        this.context = context;
        this.startTime = startTime;
        this.showOnLoad = showOnLoad;
        this.retryOnFail = retryOnFail;
        this.adType = adType;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        AdManager owner = this.owner;
        Context context = this.context;
        boolean showOnLoad = this.showOnLoad;
        AdSlotResult adSlot = (AdSlotResult) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(adType, "$adType");
        // A non-Id result goes to onCheckFailed only when retryOnFail is true, and then always
        // with true; finishPreload passes false, so its lookup failures stay silent.
        if (adSlot instanceof AdSlotResult.Id) {
            // Looked up by the returned slot's type, which may differ from adType. A loading or
            // fresh entry means an ad is already on its way, so nothing is created.
            AdManager.PreloadInfo it = (AdManager.PreloadInfo) owner.preloadedAds.get(((AdSlotResult.Id) adSlot).adType);
            boolean shouldLoad = (it == null || (!it.isLoading && !it.isFresh())) ;
            if (shouldLoad) {
                // The new listener gets retryOnFail false, showOnLoad from here and forceShow from
                // retryOnFail, so with retryOnFail true the loaded ad is reported through
                // onCheckResult.
                owner.createAndLoad(context, startTime, (AdSlotResult.Id) adSlot, false, showOnLoad, retryOnFail);
            }
        } else if (retryOnFail) {
            ((NativeAdListener) owner.adProvider).onCheckFailed(adType, retryOnFail);
        }
    }
}
