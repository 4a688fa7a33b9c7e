/*
 * Listener that turns native-ad check and show outcomes into bridge replies for the owning banner
 * controller. A check result answers CHECK_NATIVE_ADS, but only when the check was auto-launched.
 * An auto-launched failed check answers CHECK_NATIVE_ADS with a false result; any other failed
 * check records the check time in the request state and answers SHOW_NATIVE_ADS with
 * CONNECTION_LOST. A show calls the owner's showNativeAds and then answers SHOW_NATIVE_ADS with
 * success.
 */
package ads.bridge;

import ads.slot.AdManager;
import ads.model.AdType;
import adstate.AdRequestState;
import app.font.Intrinsics;
import app.init.ErrorDescriptor;
import app.auth.login.JsonHelper;
import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import listeners.AdListener;
import app.superapp.SuperappServices;
import app.webview.handlers.MiniAppBridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdListener implements AdListener {
    public final AdBannerController owner;

    @Override
    public void onCheckFailed(AdType adType, boolean autoLaunch) throws JSONException {
        // The auto-launched failure goes through sendErrorResult with {"result": false}, not as an
        // error code, and leaves the request state untouched.
        if (autoLaunch) {
            SuperappServices.instance().ads().now();
            JSONObject put = new JSONObject().put("result", false);
            BridgeApi bridgeApi = this.owner.bridge;
            BridgeMethod bridgeMethod = BridgeMethod.CHECK_NATIVE_ADS;
            Intrinsics.checkNotNullExpressionValue(put, "result");
            bridgeApi.sendErrorResult(bridgeMethod, put);
            return;
        }
        // The manager and its request state may both be missing; then no check time is recorded,
        // but the owner call and the reply below still go out.
        AdManager adManager = this.owner.adWidget;
        AdRequestState adRequestState = adManager != null ? adManager.requestState : null;
        if (adRequestState != null) {
            adRequestState.lastCheck = SuperappServices.instance().ads().now();
        }
        AdBannerController.showNativeAds(this.owner, adType, false);
        BridgeResponses.BridgeResponseSender.sendError(this.owner.bridge, BridgeMethod.SHOW_NATIVE_ADS, ErrorDescriptor.ErrorCode.CONNECTION_LOST, null, null, null, 28, null);
    }

    @Override
    public void onCheckResult(AdType adType, boolean autoLaunch) {
        try {
            Intrinsics.checkNotNullParameter(adType, "adType");
            // A check result that was not auto-launched sends nothing. A null adType fails the
            // null check, and sneakyThrow rethrows that error unchanged.
            if (autoLaunch) {
                JSONObject put = new JSONObject().put("result", true);
                MiniAppBridge miniAppBridge = this.owner.bridge;
                BridgeMethod bridgeMethod = BridgeMethod.CHECK_NATIVE_ADS;
                Intrinsics.checkNotNullExpressionValue(put, "result");
                BridgeResponses.BridgeResponseSender.sendSuccess(miniAppBridge, bridgeMethod, put, null, 4, null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onShow(final AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        AdBannerController.showNativeAds(this.owner, adType, true);
        BridgeResponses.BridgeResponseSender.sendSuccess(this.owner.bridge, BridgeMethod.SHOW_NATIVE_ADS, JsonHelper.createJsonObject("result", true, "JSONObject().put(\"result\", true)"), null, 4, null);
    }

    public NativeAdListener(AdBannerController adBannerController) {
        this.owner = adBannerController;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
