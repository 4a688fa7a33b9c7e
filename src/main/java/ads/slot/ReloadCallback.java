/*
 * Handles the slot lookup that PreloadListener.reloadAfterFailure starts. A slot whose type has no
 * entry, or a stale one, gets a new ad through createAndLoad. A fresh entry that should show is
 * shown through finishPreload, and a loading entry is left to its own listener. An Empty result
 * reports a failed check and clears the entry only when a show was wanted or forced.
 */
package ads.slot;

import android.content.Context;

import app.sdk.AdSlotResult;
import ads.bridge.NativeAdListener;
import ads.model.AdType;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class ReloadCallback implements io.reactivex.functions.Consumer {

    public final AdManager owner;
    public final Context context;
    public final long startTime;
    public final boolean showOnLoad;
    public final boolean retryOnFail;
    public final boolean forceShow;
    public final boolean isRewardFlag;
    public final AdType adType;

    /**
     * Trace: a failed listener with retryOnFail true, showOnLoad false and forceShow false stores
     * showOnLoad true and retryOnFail false here, and createAndLoad turns those back into a
     * listener with true, false, false.
     */
    public ReloadCallback(AdManager owner, Context context, long startTime, boolean showOnLoad, boolean retryOnFail, boolean forceShow, boolean isRewardFlag, AdType adType) {
        this.owner = owner;
        this.context = context;
        this.startTime = startTime;
        this.showOnLoad = showOnLoad;
        this.retryOnFail = retryOnFail;
        this.forceShow = forceShow;
        this.isRewardFlag = isRewardFlag;
        this.adType = adType;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        AdManager owner = this.owner;
        Context context = this.context;
        boolean showOnLoad = this.showOnLoad;
        boolean forceShow = this.forceShow;
        AdSlotResult newAdSlot = (AdSlotResult) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(adType, "$adType");
        if (newAdSlot instanceof AdSlotResult.Id) {
            AdManager.PreloadInfo info = (AdManager.PreloadInfo) owner.preloadedAds.get(((AdSlotResult.Id) newAdSlot).adType);
            boolean shouldLoad = (info == null ||
                    (!info.isLoading && !info.isFresh()));
            if (shouldLoad) {
                Intrinsics.checkNotNullExpressionValue(newAdSlot, "newAdSlot");
                owner.createAndLoad(context, startTime, (AdSlotResult.Id) newAdSlot, showOnLoad, retryOnFail, forceShow);
            } else if (info != null && info.isFresh() && (info.shouldShowOnLoad || showOnLoad)) {
                AdType adType = ((AdSlotResult.Id) newAdSlot).adType;
                ad.fullscreen.BaseInterstitialAd baseInterstitialAd = info.loadedAd;
                Intrinsics.checkNotNull(baseInterstitialAd);
                AdManager.finishPreload(owner, context, startTime, adType, baseInterstitialAd, isRewardFlag);
            }
        } else if (Intrinsics.areEqual(newAdSlot, AdSlotResult.Empty.instance)) {
            AdManager.PreloadInfo info = (AdManager.PreloadInfo) owner.preloadedAds.get(adType);
            // Without a wanted or forced show, the stale entry stays for the next preloadAd to
            // retry; other non-Id, non-Empty results change nothing.
            if (info != null && (info.shouldShowOnLoad || forceShow)) {
              ((NativeAdListener) owner.adProvider).onCheckFailed(adType, forceShow);
                owner.preloadedAds.put(adType, null);
            }
        }
    }
}
