/*
 * Receives both InterstitialAd and RewardedAd events for one ad made by AdManager.createAndLoad,
 * and carries that call's flags. A load goes to onAdLoaded, which either shows at once through
 * finishPreload or stores the ad with its time for isFresh. A display goes to onAdDismissed. A
 * failure goes to reloadAfterFailure, which marks the entry not loading and asks the bridge for a
 * new slot, handled by ReloadCallback. Events without a use here are empty.
 */
package ads.slot;

import android.content.Context;

import java.util.Objects;

import ad.fullscreen.BaseInterstitialAd;
import ad.fullscreen.InterstitialAd;
import ad.fullscreen.RewardedAd;

import ads.bridge.AdBannerController;
import ads.bridge.NativeAdListener;
import ads.model.AdType;
import app.init.ErrorDescriptor;
import app.sdk.AdSlotResult;
import app.search.ErrorHandler;
import app.superapp.SuperappServices;
import app.log.ErrorLogger;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import adapters.WrapperHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadListener implements InterstitialAd.InterstitialAdListener, RewardedAd.RewardedAdListener {

    public final  AdManager owner;
    public final AdType adType;
    public final Context context;
    public final long startTime;
    public final boolean showOnLoad;
    public final boolean forceShow;
    public final AdSlotResult.Id slot;
    public final boolean retryOnFail;

    /**
     * Built by createAndLoad: its first flag lands in retryOnFail, its second in showOnLoad and
     * its third in forceShow.
     */
    public PreloadListener(AdManager owner, AdType adType, Context context, long startTime, boolean showOnLoad, boolean forceShow, AdSlotResult.Id slot, boolean retryOnFail) {
        this.owner = owner;
        this.adType = adType;
        this.context = context;
        this.startTime = startTime;
        this.showOnLoad = showOnLoad;
        this.forceShow = forceShow;
        this.slot = slot;
        this.retryOnFail = retryOnFail;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        onAdLoaded(interstitialAd);
    }

    @Override
    public void onDisplay(RewardedAd rewardedAd) {
        onAdDismissed();
    }

    @Override
    public void onNoAd(String p0, RewardedAd p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        reloadAfterFailure();
    }

    @Override
    public void onNoAd(String p0, InterstitialAd p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        reloadAfterFailure();
    }

    @Override
    public void onDisplay(InterstitialAd interstitialAd) {
        onAdDismissed();
    }

    @Override
    public void onDismissed(RewardedAd rewardedAd) {
        // USER_DENIED is sent only while bannerShowing is false. onReward sets that flag for REWARD, and
        // onAdDismissed clears it.
        if (adType == AdType.REWARD && !owner.bannerShowing) {
           
            NativeAdListener nativeAdListener = (NativeAdListener) owner.adProvider;
            Objects.requireNonNull(nativeAdListener);
            Intrinsics.checkNotNullParameter(adType, "adType");
            AdBannerController.showNativeAds(nativeAdListener.owner, adType, false);
            BridgeResponses.BridgeResponseSender.sendError(
                     nativeAdListener.owner.bridge, BridgeMethod.SHOW_NATIVE_ADS, ErrorDescriptor.ErrorCode.USER_DENIED,
                    null, null, null, 28, null);
        }
    }

    /**
     * The tree's RewardedAd names its two engine events the other way round from InterstitialAd's: a
     * filled rewarded slot reports onShow, the engine's later start reports onLoad. So the load is
     * taken here, as onLoad(InterstitialAd) takes it for interstitials.
     */
    @Override
    public void onShow(RewardedAd rewardedAd) {
        onAdLoaded(rewardedAd);
    }

    @Override
    public void onReward(WrapperHolder wrapperHolder, RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(wrapperHolder, "p0");
        // Only REWARD sets bannerShowing, because that flag gates the USER_DENIED report in onDismissed(RewardedAd).
        if (adType == AdType.REWARD) {
            owner.adState.slotId = slot.slotId;
            owner.adState.adType = adType;
            ((NativeAdListener) owner.adProvider).onShow(adType);
            owner.bannerShowing = true;
        }
    }

    public void onAdLoaded(BaseInterstitialAd baseInterstitialAd) {
        // A missing or cleared entry makes the load ignored, and the ad is not shown.
        AdManager.PreloadInfo preloadInfo = (AdManager.PreloadInfo) owner.preloadedAds.get(adType);
        if (preloadInfo == null) {
            return;
        }
        // A show was asked for while loading, so the ad is shown now. finishPreload then clears
        // the entry, so its fields need no update.
        if (preloadInfo.shouldShowOnLoad) {
            AdManager.finishPreload(owner, context, startTime, adType, baseInterstitialAd, showOnLoad);
            return;
        }
        preloadInfo.isLoading = false;
        preloadInfo.loadedAd = baseInterstitialAd;
        // Starts the 59-minute freshness window that isFresh checks.
        preloadInfo.loadingTime = System.currentTimeMillis();
        // forceShow reports the ready ad through onCheckResult; otherwise it waits for preloadAd
        // to find it fresh.
        if (forceShow) {
         
        ((NativeAdListener) owner.adProvider).onCheckResult(this.adType, forceShow);
        }
    }

    /**
     * For interstitial and preloader ads, the displayed slot is recorded in adState and onShow is
     * reported when the ad is displayed.
     */
    public void onAdDismissed() {
        if (adType == AdType.REWARD) {
            owner.bannerShowing = false;
            return;
        }

        owner.adState.slotId = slot.slotId;
        owner.adState.adType = slot.adType;
        ((NativeAdListener) owner.adProvider).onShow(adType);
    }

    /**
     * Example: a REWARD slot with showOnLoad true and retryOnFail false gives isRewardFlag true,
     * setAdSlot(slot, true) and loadAd(REWARD, true, true).
     */
    public void reloadAfterFailure() {
        SuperappServices.getSuperappAdBridge().getAdManager().setAdSlot(slot, !retryOnFail);

        AdType slotType = slot.adType;
        AdType rewardType = AdType.REWARD;
        boolean isRewardFlag = (slotType == rewardType) && showOnLoad;
        
        
        AdManager.PreloadInfo preloadInfo = (AdManager.PreloadInfo) owner.preloadedAds.get(adType);
        // With isLoading false and loadedAd still null, the entry becomes stale, so
        // ReloadCallback's check lets it create a new ad.
        if (preloadInfo != null) {
            preloadInfo.isLoading = false;
        }
        jr.q_2 adSlotSingle = SuperappServices.getSuperappAdBridge().getAdManager().loadAd(adType, isRewardFlag, !retryOnFail);
        // retryOnFail and showOnLoad go in swapped positions here, and ReloadCallback passes them
        // to createAndLoad in the same swapped order, so the new listener gets the same values
        // back.
        ReloadCallback onSuccess = new ReloadCallback(owner, context, startTime, retryOnFail, showOnLoad, forceShow, isRewardFlag, adType);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        ErrorHandler errorHandler = new ErrorHandler(errorLogger, 5);
        Objects.requireNonNull(adSlotSingle);
        qr.h_2 consumerObserver = new qr.h_2<>(onSuccess, errorHandler);
        adSlotSingle.b(consumerObserver);
        owner.disposables.add(consumerObserver);
    }

    @Override
    public void onClick(InterstitialAd interstitialAd) {}

    @Override
    public void onLoad(RewardedAd rewardedAd) {}

    @Override
    public void onDismissed(InterstitialAd interstitialAd) {}

    @Override
    public void onShow(InterstitialAd interstitialAd) {}
}
