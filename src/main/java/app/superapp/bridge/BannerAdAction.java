/*
 * Bundles three deferred actions in one Function0, chosen by kind. Kinds 0 and 1 send the user to
 * the subscription screen and remember what was pending, while the kind built by the banner
 * constructor requests and loads a banner ad for a mini app. The three Object fields hold
 * different types per constructor and are cast back in invoke, so kind and constructor must agree.
 * Failures on the banner path reach the mini app as bridge errors for SHOW_BANNER_AD.
 */
package app.superapp.bridge;

import adsdk.AdHandle;
import ads.bridge.AdBannerController;
import ads.model.BannerAdUiData;
import ads.slot.AdManager;
import ads.slot.BannerListener;
import adapters.WrapperHolder;
import android.content.Context;
import host.ActivityHost;
import app.init.ErrorDescriptor;
import app.leaderboard.SuperAppItem;
import app.superapp.SuperappServices;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import miniapp.navigation.MiniAppNavigator;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

public final class BannerAdAction extends Lambda implements Function0 {
    /**
     * 0 or 1 for the subscription action and 2 for the banner action; any other value also falls
     * into the banner branch.
     */
    public final int kind;
    public final Object presenter;
    public final Object adData;
    public final Object context;

    /**
     * Banner form: fixes kind at 2 and stores the controller, the UI data and the Android context.
     */
    public BannerAdAction(AdBannerController adBannerController, BannerAdUiData bannerAdUiData, Context context) {
        super(0);
        this.kind = 2;
        this.presenter = adBannerController;
        this.adData = bannerAdUiData;
        this.context = context;
    }

    /**
     * Subscription form: kind should be 0 or 1, since any other value would make invoke cast the
     * LeaderboardPresenter to AdBannerController.
     */
    public BannerAdAction(LeaderboardPresenter leaderboardPresenter, SuperAppItem superAppItem, BridgeMethod bridgeMethod, int kind) {
        super(0);
        this.kind = kind;
        this.presenter = leaderboardPresenter;
        this.adData = superAppItem;
        this.context = bridgeMethod;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                SuperappServices.getSuperappUiRouter().openSubscriptionScreen(((LeaderboardPresenter) presenter).context);
                // Sets the pending flag, item and method before sending the USER_DENIED reply, so
                // the presenter already holds them when that reply goes out.
                LeaderboardPresenter leaderboardPresenterX = (LeaderboardPresenter) presenter;
                leaderboardPresenterX.subscriptionPending = true;
                leaderboardPresenterX.pendingItem = (SuperAppItem) adData;
                leaderboardPresenterX.pendingMethod = (BridgeMethod) context;
                leaderboardPresenterX.bridge.sendError(BridgeMethod.SHOW_SUBSCRIPTION_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                return Unit.INSTANCE;
            // Identical to case 0.
            case 1:
                SuperappServices.getSuperappUiRouter().openSubscriptionScreen(((LeaderboardPresenter) presenter).context);
                LeaderboardPresenter leaderboardPresenterX2 = (LeaderboardPresenter) presenter;
                leaderboardPresenterX2.subscriptionPending = true;
                leaderboardPresenterX2.pendingItem = (SuperAppItem) adData;
                leaderboardPresenterX2.pendingMethod = (BridgeMethod) context;
                leaderboardPresenterX2.bridge.sendError(BridgeMethod.SHOW_SUBSCRIPTION_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                return Unit.INSTANCE;
            default:
                AdBannerController adBannerController = (AdBannerController) presenter;
                ActivityHost.MiniAppPresenter miniAppPresenter = adBannerController.presenter;
                // Without a mini app presenter or an ad manager there is nothing to show the
                // banner in, so the bridge gets UNKNOWN_ERROR for SHOW_BANNER_AD.
                if (miniAppPresenter != null) {
                    AdManager adManager = adBannerController.adWidget;
                    if (adManager != null) {
                        BannerAdUiData bannerAdUiData = (BannerAdUiData) adData;
                        miniAppPresenter.notifyBannerRequested();
                        Context context = (Context) this.context;
                        Intrinsics.checkNotNullParameter(bannerAdUiData, "bannerAdUiData");
                        Intrinsics.checkNotNullParameter(context, "context");
                        // When the ad API has no current banner, this branch starts loading native
                        // ads through the provider's controller and tells the mini app, with a
                        // CUSTOM_ERROR, that the slot is not loaded yet.
                        if (SuperappServices.getSuperappAdBridge().getAdsApi().getBannerApi().getCurrentBanner() == null) {
                            WrapperHolder wrapperHolder = (WrapperHolder) adManager.bannerProvider;
                            // bannerProvider must hold a WrapperHolder whose value is an
                            // AdBannerController; requireNonNull fails fast if the holder is null.
                            Objects.requireNonNull(wrapperHolder);
                            AdBannerController.loadNativeAds((AdBannerController) wrapperHolder.value, true, MiniAppNavigator.ShowMode.SHOW_BY_BRIDGE);
                            ((AdBannerController) wrapperHolder.value).bridge.sendError(BridgeMethod.SHOW_BANNER_AD, ErrorDescriptor.ErrorCode.of$default(ErrorDescriptor.ErrorCode.CUSTOM_ERROR, null, "Banner ad slot not loaded", null, 5, null));
                        } else {
                            // When a banner exists, this branch prepares it, copies the API's
                            // refresh interval into the ad manager's state, and loads it through a
                            // new AdHandle with a BannerListener attached.
                            SuperappServices.getSuperappAdBridge().getAdsApi().getBannerApi().prepareBanner();
                            int refreshInterval = SuperappServices.getSuperappAdBridge().getAdsApi().getBannerApi().getRefreshInterval();
                            adManager.adState.refreshInterval = refreshInterval;
                            AdHandle adHandle = new AdHandle(refreshInterval, context);
                            adHandle.listener = new BannerListener(adManager, context, bannerAdUiData, false);
                            // load runs last, so the listener is attached before loading starts.
                            adHandle.load();
                        }
                    } else {
                        BridgeResponses.BridgeResponseSender.send$default(adBannerController.bridge, BridgeMethod.SHOW_BANNER_AD, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                    }
                } else {
                    BridgeResponses.BridgeResponseSender.send$default(adBannerController.bridge, BridgeMethod.SHOW_BANNER_AD, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                }
                return Unit.INSTANCE;
        }
    }
}
