/*
 * Manages full-screen ads and a banner refresh timer, and keeps one PreloadInfo per AdType in
 * preloadedAds as the state that every callback reads and writes. preloadAd does one of three
 * things: it shows a fresh ad, marks a loading one to show, or asks the superapp ad bridge for a
 * slot. ShowAdCallback, LoadAdCallback and ReloadCallback turn a returned slot into createAndLoad,
 * which builds the ad with targeting parameters and routes its events to PreloadListener. After
 * each show, finishPreload clears the entry and calls requestAd, so the next ad of that type
 * starts loading at once. scheduleRefresh, release and hideBanner share the single loadTimer.
 */
package ads.slot;

import android.content.Context;

import ad.fullscreen.BaseInterstitialAd;
import ad.fullscreen.InterstitialAd;
import ad.fullscreen.RewardedAd;
import adsdk.AdHandle;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import adstate.AdRequestState;
import app.ads.AdShowState;
import app.auth.callbacks.MultiActionCallback;
import app.auth.session.ResultConsumer;
import app.init.ErrorDescriptor;
import app.leaderboard.Leaderboard;
import app.sdk.AdSlotResult;
import app.search.ErrorHandler;
import app.superapp.SuperappServices;
import app.model3.AdUserData;
import ads.bridge.AdBannerController;
import ads.bridge.ErrorToastAction;
import ads.bridge.NativeAdListener;
import ads.model.AdType;
import ads.model.BannerAdUiData;
import app.log.ErrorLogger;
import errors.ErrorToaster;
import kotlin.jvm.internal.Intrinsics;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import providers.AdListenerProvider;
import providers.BannerProvider;

public final class AdManager {

    /**
     * Cast to NativeAdListener wherever an ad outcome is reported, so it must be one or those
     * casts throw ClassCastException.
     */
    public final AdListenerProvider adProvider;
    /**
     * BannerListener casts this to WrapperHolder, and that holder's value to AdBannerController.
     */
    public final BannerProvider bannerProvider;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * createAndLoad copies vkId, isFemale and age from here into each new ad's custom parameters
     * when the ad is created, so a later change affects only ads created after it.
     */
    public AdUserData targeting;
    /**
     * Maps AdType to PreloadInfo. Putting null clears a type, and the missing-or-stale checks in
     * preloadAd, LoadAdCallback and ReloadCallback treat that like no entry, so the next slot
     * creates a new ad.
     */
    public final LinkedHashMap preloadedAds;
    /**
     * Takes the bridge's state after each show, and slotId and adType from PreloadListener when an
     * ad is displayed or rewarded.
     */
    public final AdShowState adState;
    public final AdRequestState requestState;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * BannerViewFactory builds the BannerViewProvider on the first getValue, and BannerListener
     * reuses that one provider for every banner view.
     */
    public final kotlin.Lazy bannerViewLazy;
    /**
     * release destroys this banner's handle; hideBanner sets the field to null.
     */
    public BannerAdInfo currentBanner;
    /** The native ad slot while the mini app's native ads are asked for; null otherwise. */
    public app.ads.NativeAdSlot nativeAd;
    /**
     * Written only for REWARD ads, by PreloadListener's onReward and onAdDismissed.
     */
    public boolean bannerShowing;
    /**
     * The one banner refresh subscription; scheduleRefresh and release dispose it before setting
     * it to null.
     */
    public io.reactivex.disposables.Disposable loadTimer;

    public AdManager(AdListenerProvider adProvider, BannerProvider bannerProvider) {
        this.adProvider = adProvider;
        this.bannerProvider = bannerProvider;
        this.targeting = new AdUserData(null, false, 0, 7);
        this.preloadedAds = new LinkedHashMap();
        this.adState = new AdShowState();
        this.requestState = new AdRequestState();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.bannerViewLazy = kotlin.LazyKt.lazy( BannerViewFactory.instance);
    }

    /**
     * Stops the refresh timer and destroys the current banner's ad handle, but currentBanner still
     * points at that info afterwards.
     */
    public void release() {
        io.reactivex.disposables.Disposable disposable = this.loadTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        this.loadTimer = null;
        BannerAdInfo info = this.currentBanner;
        if (info != null) {
            AdHandle ad = info.banner;
            if (ad != null) {
                ad.destroy();
            }
        }
    }

    /** Hides the banner (the mini app's HIDE_BANNER_AD): its refresh timer and banner go, and none is current. */
    public void hideBanner() {
        release();
        this.currentBanner = null;
    }

    /**
     * Shows an already loaded ad, then starts the next preload. The entry is cleared before
     * requestAd so that LoadAdCallback, finding no entry, creates a new ad instead of skipping.
     * forceShow becomes requestAd's showOnLoad and retryOnFail is false, so a failed lookup for
     * the next ad is not reported.
     */
    public static final void finishPreload(AdManager this_finishPreload, Context context, long j, AdType adType, BaseInterstitialAd baseInterstitialAd, boolean forceShow) {
        Objects.requireNonNull(this_finishPreload);
        baseInterstitialAd.show();
        this_finishPreload.adState.state = SuperappServices.getSuperappAdBridge().getAdManager().getState();
        this_finishPreload.preloadedAds.put(adType, null);
        this_finishPreload.requestAd(context, j, adType, forceShow, false);
    }

    /**
     * The type's entry picks the path: missing, failed or expired asks the bridge for a slot;
     * fresh shows at once; still loading is marked to show when loaded. Freshness lasts 3,540,000
     * ms, so an ad loaded at time t shows up to t + 3,540,000 and goes to the slot path one
     * millisecond later.
     */
    public void preloadAd(
            Context context,
            long startTime,
            AdType adType,
            boolean showOnLoad
    ) {

        PreloadInfo preloadInfo = (PreloadInfo) preloadedAds.get(adType);
        boolean isNotFreshOrLoading = (
                preloadInfo == null ||
                        (!preloadInfo.isLoading && !preloadInfo.isFresh())
        );
        // ShowAdCallback, paired with an ErrorHandler, handles the slot result, and the
        // subscription is kept in disposables. loadAd's last argument is false here but true in
        // requestAd, which also resets the bridge first.
        if (isNotFreshOrLoading) {
            jr.q_2 adSlotSingle = SuperappServices.getSuperappAdBridge().getAdManager().loadAd(adType, showOnLoad, false);
            ShowAdCallback onSuccess = new ShowAdCallback(adType, this, context, startTime, showOnLoad);
            ErrorLogger errorLogger = ErrorLogger.INSTANCE;
            ErrorHandler errorHandler = new ErrorHandler(errorLogger, 4);
            Objects.requireNonNull(adSlotSingle);
            qr.h_2 consumerObserver = new qr.h_2<>(onSuccess, errorHandler);
            adSlotSingle.b( consumerObserver);
            this.disposables.add( consumerObserver);
            return;
        }
        // Tells the bridge which preloaded slot id is being shown, then repeats finishPreload's
        // steps inline.
        if (preloadInfo != null && preloadInfo.isFresh()) {
            SuperappServices.getSuperappAdBridge().getAdManager().requestAd(adType, showOnLoad, preloadInfo.slotId);
            BaseInterstitialAd baseInterstitialAd = preloadInfo.loadedAd;
            Intrinsics.checkNotNull(baseInterstitialAd);
            baseInterstitialAd.show();
            this.adState.state = SuperappServices.getSuperappAdBridge().getAdManager().getState();
            this.preloadedAds.put(adType, null);
            // Starts loading the next ad of this type right after the show.
            requestAd(context, startTime, adType, showOnLoad, false);
            return;
        }
        if (preloadInfo != null && (!preloadInfo.isLoading && preloadInfo.loadedAd == null)) {
            this.preloadedAds.put(adType, null);
            NativeAdListener nativeAdListener = (NativeAdListener) adProvider;
            Objects.requireNonNull(nativeAdListener);
            Intrinsics.checkNotNullParameter(adType, "adType");
            AdBannerController.showNativeAds(nativeAdListener.owner, adType, false);
            BridgeResponses.BridgeResponseSender.sendError(nativeAdListener.owner.bridge, BridgeMethod.SHOW_NATIVE_ADS, ErrorDescriptor.ErrorCode.CONNECTION_LOST, null, null, null, 28, null);
            ErrorToaster.show$default(null, new ErrorToastAction(nativeAdListener.owner), 1);
        }
        // The load in progress finds shouldShowOnLoad in PreloadListener.onAdLoaded and shows
        // through finishPreload instead of only storing the ad.
        if (preloadInfo != null && preloadInfo.isLoading) {
            preloadInfo.shouldShowOnLoad = true;
        }
    }

    /** Shows (or loads, then shows) the mini-app's full-screen ad: preloadAd for that app. */
    public void showNativeAd(Context context, long appId, AdType adType, boolean isAuto) {
        preloadAd(context, appId, adType, isAuto);
    }

    /**
     * The first boolean becomes the listener's retryOnFail, the second its showOnLoad and the
     * entry's shouldShowOnLoad, and the third its forceShow. For example, ShowAdCallback passes
     * true, showOnLoad, false.
     */
    public void createAndLoad(Context context, long startTime, AdSlotResult.Id adSlot, boolean showOnLoad, boolean showOnLoad2, boolean forceShow) {
        BaseInterstitialAd rewardedAd;
        AdType adType = adSlot.adType;
        PreloadListener listener = new PreloadListener(this, adType, context, startTime, showOnLoad2, forceShow, adSlot, showOnLoad);
        // PRELOADER and INTERSTITIAL share InterstitialAd and REWARD gets RewardedAd; any other
        // type throws before anything is loaded or stored.
        switch (adType) {
            case PRELOADER:
            case INTERSTITIAL:

                InterstitialAd interstitialAd =  new InterstitialAd(adSlot.slotId, context);
                interstitialAd.listener = listener;
                rewardedAd= interstitialAd;
                break;
            default:
                if (adType != AdType.REWARD) {
                    throw new b3.a_2();
                }
                RewardedAd rewardedAd2 = new RewardedAd(adSlot.slotId, context);
                rewardedAd2.listener = listener;
                rewardedAd= rewardedAd2;
                break;
        }
        BaseInterstitialAd ad = rewardedAd;
        nc.b_2 customParams = ad.config.customParams;
        Intrinsics.checkNotNullExpressionValue(customParams, "ad.customParams");
       customParams.e("vk_id", this.targeting.vkId);
        // isFemale true sends 2, false sends 1.
        customParams.H(this.targeting.isFemale ? 2 : 1);
        int age = this.targeting.age;
        // The default targeting's age 0, or any negative age, sends no age value.
        if (age > 0) {
            customParams.F( age);
        }
        // ad_format is the lower-case type name, so REWARD becomes reward. Locale.ROOT keeps the
        // lowering the same whatever the device language.
        String name = adType.name();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    customParams.G("ad_format",lowerCase);
        // content_id carries startTime as a decimal string.
        customParams.G("content_id", String.valueOf(startTime));
        String buyerUid = SuperappServices.getSuperappAdBridge().getBidding().getBuyerUid();
        // The buyer uid is added only when the bidding service returns one.
        if (buyerUid != null) {
            customParams.G("fb_buyeruid", buyerUid);
        }
        ad.load();
        // Stored with isLoading true and loadedAd null, so preloadAd and the callbacks treat this
        // type as loading until the listener reports.
        this.preloadedAds.put(adSlot.adType, new PreloadInfo(adSlot.slotId, ad, showOnLoad2));
    }

    /**
     * Resets the bridge's ad manager, then asks it for a slot for adType. LoadAdCallback takes the
     * result and creates an ad only if that type has no usable entry.
     */
    public void requestAd(final Context context, long startTime, final AdType adType, boolean showOnLoad, boolean retryOnFail) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adType, "adType");
        SuperappServices.getSuperappAdBridge().getAdManager().reset();
        jr.q_2 adSlotSingle = SuperappServices.getSuperappAdBridge().getAdManager().loadAd(adType, showOnLoad, true);
        final LoadAdCallback onSuccess = new LoadAdCallback(this, context, startTime, showOnLoad, retryOnFail, adType);
        final ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        final ErrorHandler errorHandler = new ErrorHandler(errorLogger, 3);
        io.reactivex.disposables.Disposable disposable = adSlotSingle.o(onSuccess, errorHandler);
        this.disposables.add(disposable);
    }

    /**
     * Replaces any running refresh timer with one for this banner's UI data.
     */
    public final void scheduleRefresh(Context context, BannerAdUiData bannerAdUiData) {
        Leaderboard.Settings settings = SuperappServices.getSuperappAdBridge().getAds().getLeaderboard().getSettings();
        // Without leaderboard settings, the existing timer is left as it is.
        if (settings == null) {
            return;
        }
        io.reactivex.disposables.Disposable disposable = this.loadTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        this.loadTimer = null;
        // refreshDelay is read as milliseconds, so 30000 is 30 seconds. A value of 0 or less
        // leaves loadTimer null, with no refresh.
        if (settings.refreshDelay > 0) {
            this.loadTimer = jr.j_2.t(settings.refreshDelay, TimeUnit.MILLISECONDS).D( io.reactivex.schedulers.Schedulers.computation()).w( io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B( new MultiActionCallback(this, bannerAdUiData, context), ResultConsumer.onEmptyListConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        }
    }

    /**
     * Value holder for a shown banner: its ad handle, view size and UI data. The handle and UI
     * data must not be null.
     */
    public static final class BannerAdInfo {

        public final AdHandle banner;
        public final int viewWidth;
        public final int viewHeight;
        public final BannerAdUiData bannerAdUiData;

        public BannerAdInfo(AdHandle banner, int viewWidth, int viewHeight, BannerAdUiData bannerAdUiData) {
            Intrinsics.checkNotNullParameter(banner, "banner");
            Intrinsics.checkNotNullParameter(bannerAdUiData, "bannerAdUiData");
            this.banner = banner;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            this.bannerAdUiData = bannerAdUiData;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerAdInfo)) {
                return false;
            }
            BannerAdInfo that = (BannerAdInfo) other;
            if (!Intrinsics.areEqual(this.banner, that.banner)) {
                return false;
            }
            if (this.viewWidth != that.viewWidth) {
                return false;
            }
            if (this.viewHeight != that.viewHeight) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bannerAdUiData, that.bannerAdUiData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with factor 31. For hashes banner 1, UI data 4 and size 2 by 3:
            // (1*31+2)*31+3 = 1026, times 31 is 31806, plus 4 gives 31810.
            return this.bannerAdUiData.hashCode() + (((this.viewHeight + ((this.viewWidth + (this.banner.hashCode() * 31)) * 31)) * 31));
        }

        @Override
        public String toString() {
            return "BannerAdInfo(banner=" + this.banner + ", viewWidth=" + this.viewWidth + ", viewHeight=" + this.viewHeight + ", bannerAdUiData=" + this.bannerAdUiData + ")";
        }
    }

    /**
     * One AdType's preload. It starts loading; then it either gets loadedAd and loadingTime on
     * success, or isLoading false with no ad on failure, which makes it stale.
     */
    public static final class PreloadInfo {

        public final int slotId;
        public final BaseInterstitialAd ad;
        public boolean isLoading;
        public boolean shouldShowOnLoad;
        /**
         * ad is the instance created by createAndLoad; this stays null until onAdLoaded stores the
         * instance reported loaded.
         */
        public BaseInterstitialAd loadedAd;
        public long loadingTime;

        public PreloadInfo(int slotId, BaseInterstitialAd ad, boolean shouldShowOnLoad) {
            this.slotId = slotId;
            this.ad = ad;
            this.isLoading = true;
            this.shouldShowOnLoad = shouldShowOnLoad;
            this.loadedAd = null;
            this.loadingTime = 0L;
        }

        // A loaded ad can only be shown within the expiry window after loading.
        public boolean isFresh() {
            // Never fresh while loading or with no loaded ad; loaded at time t, it is fresh
            // through t + 3,540,000 ms and stale one millisecond later.
            return (!this.isLoading && (this.loadedAd != null &&
                    System.currentTimeMillis() - this.loadingTime <= AdManager.PRELOAD_EXPIRY_MS))
                    ;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreloadInfo)) {
                return false;
            }
            PreloadInfo that = (PreloadInfo) other;
            if (this.slotId != that.slotId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ad, that.ad)) {
                return false;
            }
            if (this.isLoading != that.isLoading) {
                return false;
            }
            if (this.shouldShowOnLoad != that.shouldShowOnLoad) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loadedAd, that.loadedAd)) {
                return false;
            }
            if (this.loadingTime != that.loadingTime) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.slotId;
            int hashCode = this.ad.hashCode();
            int result2 = (result * 31) + hashCode;

            int loadingFlag = this.isLoading ? 1 : 0;
            int result3 = (result2 * 31 + loadingFlag) * 31;
            int showFlag = this.shouldShowOnLoad ? 1 : 0;
            int result4 = ((result3 + showFlag) * 31) + (this.loadedAd == null ? 0 : this.loadedAd.hashCode());
            long time = this.loadingTime;
            // The long loadingTime is folded into an int by xoring its high and low halves; a null
            // loadedAd adds 0.
            return (result4 * 31) + ((int) (time ^ (time >>> 32)));
        }

        @Override
        public String toString() {
            return "PreloadInfo(slotId=" + this.slotId + ", ad=" + this.ad + ", isLoading=" + this.isLoading + ", shouldShowOnLoad=" + this.shouldShowOnLoad + ", loadedAd=" + this.loadedAd + ", loadingTime=" + this.loadingTime + ")";
        }
    }
    
    @Deprecated
    public static final long PRELOAD_EXPIRY_MS;
    
     static {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // 59 minutes, or 3,540,000 ms, the limit that isFresh checks.
        PRELOAD_EXPIRY_MS = timeUnit.toMillis(59);
    }
}
