/*
 * Connects the host's ad manager to the mini-app bridge for banner and native ads. The constructor
 * pushes the app's banner, interstitial and rewarded id lists from the presenter into the SDK ad
 * manager. It then builds this controller's own AdManager, which reaches back to the controller
 * through a NativeAdListener and a WrapperHolder. showNativeAds and loadNativeAds hand the
 * manager's current native slot to the presenter's navigator and then finish that slot.
 * buildBasicData reads the manager's current banner into the JSON payload that sendHideEvent sends
 * with BANNER_AD_HIDDEN, and banner failures go back on SHOW_BANNER_AD through showCustomError.
 */
package ads.bridge;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import ads.model.AdType;
import ads.model.BannerAdUiData;
import ads.slot.AdManager;
import adapters.WrapperHolder;
import app.ads.NativeAdSlot;
import app.leaderboard.ApiApplication;
import app.superapp.SuperappServices;
import app.webview.handlers.MiniAppBridge;
import host.ActivityHost;
import host.ActivityHost.MiniAppPresenter;
import kotlin.jvm.internal.Intrinsics;
import miniapp.navigation.MiniAppNavigator;
import photo.access.BridgeMethod;

public final class AdBannerController implements providers.BannerProvider {

    /**
     * Null when the AdManager constructor threw. Every method checks it, so such a controller
     * still answers calls, but with empty banner data and no native ads.
     */
    public final AdManager adWidget;
    /**
     * May be null and is not final, so every read below is null-checked.
     */
    public MiniAppPresenter presenter;
    public final MiniAppBridge bridge;

    public AdBannerController(MiniAppBridge bridge, MiniAppPresenter presenter) {

        // Each list stays null when there is no presenter or the presenter has no app, and
        // updateIds then receives null for it.
        List<Integer> bannerIds = null;
        List<Integer> interstitialIds = null;
        List<Integer> rewardedIds = null;

        this.bridge = bridge;
        this.presenter = presenter;

        app.sdk.AdManager sdkAdManager = SuperappServices.getSuperappAdBridge().getAdManager();

        MiniAppPresenter p2 = this.presenter;

        if (p2 != null) {
            ApiApplication apiApp = p2.getApp();

            if (apiApp != null) {
                bannerIds = apiApp.bannerIds;
            }
        }

        MiniAppPresenter p3 = this.presenter;

        if (p3 != null) {
            ApiApplication apiApp1 = p3.getApp();

            if (apiApp1 != null) {
                interstitialIds = apiApp1.interstitialIds;
            }
        }

        MiniAppPresenter p4 = this.presenter;

        if (p4 != null) {
            ApiApplication apiApp3 = p4.getApp();

            if (apiApp3 != null) {
                rewardedIds = apiApp3.rewardedIds;
            }
        }

        // The ids are pushed to the SDK manager before this controller's own AdManager is created.
        sdkAdManager.updateIds(bannerIds, interstitialIds, rewardedIds);

        // Both objects get this before the constructor has finished, so any callback made during
        // AdManager construction would still read adWidget as null.
        NativeAdListener listener = new NativeAdListener(this);
        WrapperHolder holder = new WrapperHolder(this);

        AdManager manager;
        // Any Throwable, errors included, is swallowed here and leaves adWidget null.
        try {
            manager = new AdManager(listener, holder);
        } catch (Throwable ignored) {
            manager = null;
        }

        this.adWidget = manager;
    }

    /**
     * Does nothing without a manager or a native slot; z is passed through to the navigator
     * unchanged.
     */
    public static final void showNativeAds(AdBannerController controller, AdType adType, boolean z) {

        AdManager manager = controller.adWidget;

        if (manager != null) {
            NativeAdSlot slot = manager.nativeAd;
            if (slot != null) {
                // Failures from the presenter or navigator are swallowed so that the slot below is
                // still finished.
                try {
                    MiniAppPresenter presenter1 = controller.presenter;
                    if (presenter1 != null) {

                        MiniAppNavigator navigator = presenter1.getNavigator();

                        if (navigator != null) {
                            navigator.showNativeAds(BridgeMethod.SHOW_NATIVE_ADS.getName(), z, slot);
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Reached whether the navigator was missing, was called, or threw.
                slot.finish();
            }
        }
    }

    /**
     * Has the same shape as showNativeAds, but hands the navigator the callback instead of the
     * method name.
     */
    public static final void loadNativeAds(AdBannerController controller, boolean z, MiniAppNavigator.NavigationCallback callback) {

        AdManager manager = controller.adWidget;
        if (manager != null) {
            NativeAdSlot slot = manager.nativeAd;
            if (slot != null) {
                try {
                    MiniAppPresenter presenter1 = controller.presenter;
                    if (presenter1 != null) {

                        MiniAppNavigator navigator = presenter1.getNavigator();

                        if (navigator != null) {
                            navigator.loadNativeAds(callback, z, slot);
                        }
                    }
                } catch (Throwable ignored) {
                }

                slot.finish();
            }
        }
    }

    /** The banner could not be shown: SHOW_BANNER_AD gets CUSTOM_ERROR with the message. */
    @Override
    public void showCustomError(String message) {
        bridge.sendError(BridgeMethod.SHOW_BANNER_AD, app.init.ErrorDescriptor.ErrorCode.of$default(app.init.ErrorDescriptor.ErrorCode.CUSTOM_ERROR, null, message, null, 5, null));
    }

    /**
     * Passes a null result, so the "result" key depends only on z and the host state.
     */
    public static JSONObject getBasicData(AdBannerController adBannerController, boolean z) {
        return getBasicData$default(adBannerController, z);
    }

    public static JSONObject getBasicData$default(AdBannerController adBannerController, boolean z) {

        return adBannerController.buildBasicData(z, null);
    }

    /**
     * Builds banner_width, banner_height, banner_location and layout_type from the current banner,
     * plus an optional "result" key. With no current banner the object is
     * {"banner_width":0,"banner_height":0}, because org.json removes a key that is put with null.
     */
    public final JSONObject buildBasicData(boolean z, Boolean result) {

        try {
            AdManager manager = this.adWidget;

            // With no manager the object is empty, even when result or z would have asked for a
            // "result" key.
            if (manager == null) {
                return new JSONObject();
            }

            JSONObject basicData = new JSONObject();

            AdManager.BannerAdInfo info = manager.currentBanner;

            basicData.put("banner_width", info != null ? info.viewWidth : 0);

            AdManager.BannerAdInfo bannerAdInfo2 = manager.currentBanner;

            basicData.put("banner_height", bannerAdInfo2 != null ? bannerAdInfo2.viewHeight : 0);

            AdManager.BannerAdInfo bannerAdInfo3 = manager.currentBanner;

            String name;

            String bannerLocation = null;

            if (bannerAdInfo3 != null) {

                BannerAdUiData bannerAdUiData = bannerAdInfo3.bannerAdUiData;

                if (bannerAdUiData != null) {

                    BannerAdUiData.BannerLocation bannerLocation1 = bannerAdUiData.bannerLocation;

                    if (bannerLocation1 != null) {

                        name = bannerLocation1.name();

                        if (name != null) {

                            // Locale.ROOT keeps the lowercased enum name independent of the
                            // device's default locale.
                            bannerLocation = name.toLowerCase(Locale.ROOT);

                            Intrinsics.checkNotNullExpressionValue(bannerLocation, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        }
                    }
                }
            }

            // A null location leaves the key out rather than writing null.
            basicData.put("banner_location", bannerLocation);

            AdManager.BannerAdInfo bannerAdInfo4 = manager.currentBanner;

            String layoutType = null;

            if (bannerAdInfo4 != null) {

                BannerAdUiData bannerAdUiData2 = bannerAdInfo4.bannerAdUiData;

                if (bannerAdUiData2 != null) {

                    BannerAdUiData.LayoutType layoutType1 = bannerAdUiData2.layoutType;

                    if (layoutType1 != null) {

                        name = layoutType1.name();

                        if (name != null) {

                            layoutType = name.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(layoutType, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        }
                    }
                }
            }

            basicData.put("layout_type", layoutType);

            // An explicit result wins. Otherwise z decides: if z is false there is no "result"
            // key, and if z is true the host state is asked.
            if (result != null) {

                // put returns the same object, so the reassignment keeps basicData unchanged.
                basicData = basicData.put("result", result.booleanValue());

                Intrinsics.checkNotNullExpressionValue(basicData, "basicData.put(\"result\", result)");
            } else {
                if (!z) {
                    return basicData;
                }

                MiniAppPresenter presenter3 = this.presenter;

                boolean isBannerAdShowing = false;

                if (presenter3 != null) {
                    ActivityHost host = presenter3.getView();

                    if (host != null) {
                        ActivityHost.HostState state = host.getHostState();

                        // true only when the presenter, its view and the host state all exist and
                        // the state reports a banner showing. Any missing link gives false.
                        if (state != null && state.isBannerAdShowing()) {

                            isBannerAdShowing = true;
                        }
                    }
                }

                basicData.put("result", isBannerAdShowing);

                Intrinsics.checkNotNullExpressionValue(basicData, "basicData.put(\"result\", …annerAdShowing() == true)");
            }

            return basicData;
        } catch (Throwable thrown) {
            // Rethrows JSONException and any other failure unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tells the page the banner was hidden: the basic data (result from z and the host state) and the
     * reason, lowercased.
     */
    public static void sendHideEvent(AdBannerController controller, boolean z, events.BannerEvents.HideReason reason) {
        try {
            // When adWidget is null, buildBasicData returns an empty object, so the event then
            // carries only the reason.
            JSONObject data = controller.buildBasicData(z, null).put("reason", reason.name().toLowerCase(Locale.ROOT));
            controller.bridge.sendEvent(app.superapp.bridge.BridgeEvent.BANNER_AD_HIDDEN, data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
