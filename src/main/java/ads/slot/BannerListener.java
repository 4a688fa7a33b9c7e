/*
 * Handles the events of one banner ad handle for an AdManager. With showOnLoad set, a request or
 * failure reaches only the WrapperHolder's showCustomError. Otherwise a request starts the refresh
 * timer and answers SHOW_BANNER_AD with data, and a failure cancels the timer and answers with
 * UNKNOWN_ERROR. A received ad becomes a view from the manager's shared BannerViewProvider and
 * goes to the WrapperHolder. owner.bannerProvider must be a WrapperHolder whose value is an
 * AdBannerController, or the casts throw ClassCastException.
 */
package ads.slot;

import android.content.Context;
import android.view.View;

import ads.bridge.AdBannerController;
import ads.model.BannerAdUiData;
import adcontent.AdData;
import adsdk.AdHandle;
import app.auth.callbacks.ActionTask;
import app.init.ErrorDescriptor;
import bannerview.BannerViewProvider;
import miniapp.navigation.MiniAppNavigator;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import providers.BannerProvider;
import adapters.WrapperHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BannerListener implements AdHandle.Listener {

    public final  AdManager owner;
    public final Context context;
    public final BannerAdUiData adUiData;
    public final boolean showOnLoad;

    public BannerListener(AdManager owner, Context context, BannerAdUiData adUiData, boolean showOnLoad) {
        this.owner = owner;
        this.context = context;
        this.adUiData = adUiData;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onClicked(AdHandle adHandle) {
        Intrinsics.checkNotNullParameter(adHandle, "nativeBannerAd");
        AdBannerController.loadNativeAds((AdBannerController) ((WrapperHolder) owner.bannerProvider).value, true, MiniAppNavigator.ShowMode.TAPPED_BY_USER);
    }

    @Override
    public void onNoBanner(String errorMessage, AdHandle adHandle) {
        Intrinsics.checkNotNullParameter(adHandle, "nativeBannerAd");
        // The error message is passed on only in this mode; the bridge path sends UNKNOWN_ERROR
        // without it.
        if (showOnLoad) {
            ((WrapperHolder) owner.bannerProvider).showCustomError(errorMessage);
            return;
        }
        // Disposes the timer but leaves loadTimer set; scheduleRefresh or release set it to null
        // later.
        io.reactivex.disposables.Disposable disposable = owner.loadTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        WrapperHolder wrapperHolder = (WrapperHolder) owner.bannerProvider;
        AdBannerController.loadNativeAds((AdBannerController) wrapperHolder.value, false, MiniAppNavigator.ShowMode.SHOW_BY_BRIDGE);
        AdBannerController adBannerController = (AdBannerController) wrapperHolder.value;
        BridgeResponses.BridgeResponseSender.sendError(adBannerController.bridge, BridgeMethod.SHOW_BANNER_AD, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
    }

    @Override
    public void onAdReceived(AdData nativeBanner, AdHandle adHandle) {
        Intrinsics.checkNotNullParameter(nativeBanner, "nativeBanner");
        Intrinsics.checkNotNullParameter(adHandle, "nativeBannerAd");
           Context context2 = this.context;

        BannerAdUiData bannerAdUiData = this.adUiData;
        // Builds the view from the received ad, its handle and the UI data's canClose, with
        // ActionTask and SlotTimeoutUpdater tied to the same owner.
        View view = ((BannerViewProvider) owner.bannerViewLazy.getValue()).createView(
                context2,
                new BannerViewProvider.Params(nativeBanner, adHandle, bannerAdUiData.canClose),
                new ActionTask(owner),
                new SlotTimeoutUpdater(owner, adHandle, adUiData)
        );
        BannerProvider bannerProvider = owner.bannerProvider;
        BannerAdUiData bannerAdUiData2 = this.adUiData;
        ((WrapperHolder) bannerProvider).onBannerAdClicked(view, bannerAdUiData2);
    }

    @Override
    public void onRequested(AdHandle adHandle) {
        Intrinsics.checkNotNullParameter(adHandle, "nativeBannerAd");
        // Passing null to showCustomError here, where onNoBanner passes the message, is the only
        // difference between the two showOnLoad cases.
        if (showOnLoad) {
            ((WrapperHolder) owner.bannerProvider).showCustomError(null);
        } else {
            // Scheduling first means each successful request restarts the single refresh timer
            // before the bridge answer is sent.
            owner.scheduleRefresh(context, adUiData);
            WrapperHolder wrapperHolder = (WrapperHolder) owner.bannerProvider;
            AdBannerController.loadNativeAds((AdBannerController) wrapperHolder.value, true, MiniAppNavigator.ShowMode.SHOW_BY_BRIDGE);
            AdBannerController adBannerController = (AdBannerController) wrapperHolder.value;
            BridgeResponses.BridgeResponseSender.send$default(adBannerController.bridge, BridgeMethod.SHOW_BANNER_AD, AdBannerController.getBasicData(adBannerController, true), null, 4, null);
        }
    }
}
