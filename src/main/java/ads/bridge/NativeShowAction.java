/*
 * Starts showing a native ad of one type for the owner's mini app. It needs a context, the owner's
 * presenter and the owner's ad manager; if any one is missing, it replies to SHOW_NATIVE_ADS with
 * UNKNOWN_ERROR and shows nothing. With all three present, it stores the type and the auto flag in
 * the manager's request state, signals onShowRequested to the ads service, then asks the manager
 * to show the ad. This action sends no success reply; in this document, the SHOW_NATIVE_ADS
 * success and CONNECTION_LOST replies come from NativeAdListener.
 */
package ads.bridge;

import android.content.Context;

import ads.slot.AdManager;
import ads.model.AdType;
import adstate.AdRequestState;
import app.font.Intrinsics;
import kotlin.Unit;
import app.init.ErrorDescriptor;
import functions.Function0;
import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import host.ActivityHost;
import runtime.Lambda;
import app.superapp.SuperappServices;

import java.util.Objects;

public final class NativeShowAction extends Lambda implements Function0<Unit> {
    public final AdType adType;
    public final boolean isAuto;
    public final Context context;
    public final AdBannerController owner;

    public NativeShowAction(Context context, AdBannerController adBannerController, AdType adType, boolean z) {
        super(0);
        this.context = context;
        this.owner = adBannerController;
        this.adType = adType;
        this.isAuto = z;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;
        if (context != null) {
            AdBannerController adBannerController = this.owner;
            ActivityHost.MiniAppPresenter miniAppPresenter = adBannerController.presenter;
            if (miniAppPresenter != null) {
                AdManager adManager = adBannerController.adWidget;
                if (adManager != null) {
                    Intrinsics.checkNotNull(miniAppPresenter);
                    long appId = miniAppPresenter.getAppId();
                    AdType adType = this.adType;
                    boolean isAuto = this.isAuto;
                    Objects.requireNonNull(adManager);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(adType, "adType");
                    // The request state is written before the show starts, so it already holds
                    // this type and flag when showNativeAd runs; a later show overwrites both.
                    AdRequestState requestState = adManager.requestState;
                    requestState.adType = adType;
                    requestState.autoShow = isAuto;
                    SuperappServices.instance().ads().onShowRequested();
                    adManager.showNativeAd(context, appId, adType, isAuto);
                } else {
                    BridgeApi bridgeApi = this.owner.bridge;
                    BridgeMethod bridgeMethod = BridgeMethod.SHOW_NATIVE_ADS;
                    BridgeResponses.BridgeResponseSender.sendError(bridgeApi, bridgeMethod, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                }
            } else {
                BridgeApi bridgeApi2 = adBannerController.bridge;
                BridgeMethod bridgeMethod2 = BridgeMethod.SHOW_NATIVE_ADS;
                BridgeResponses.BridgeResponseSender.sendError(bridgeApi2, bridgeMethod2, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
            }
        } else {
            // Every missing piece sends the same UNKNOWN_ERROR, so the mini app cannot tell which
            // one was absent.
            BridgeApi bridgeApi3 = this.owner.bridge;
            BridgeMethod bridgeMethod3 = BridgeMethod.SHOW_NATIVE_ADS;
            BridgeResponses.BridgeResponseSender.sendError(bridgeApi3, bridgeMethod3, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
        }
        return Unit.INSTANCE;
    }
}
