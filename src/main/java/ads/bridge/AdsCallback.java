/*
 * Consumer that forwards the outcome of a GET_ADS request to the owning banner controller's
 * bridge. With kind 0 it treats the value as a JSON string and sends it as the success payload;
 * with any other kind it treats the value as a Throwable and sends it as an error. One class
 * serves both the success and the failure callbacks, and kind, fixed at construction, picks which.
 */
package ads.bridge;

import app.font.Intrinsics;
import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import rxfunctions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsCallback implements Consumer {
    public final int kind;
    public final AdBannerController owner;

    @Override
    public final void accept(Object obj) throws JSONException {
        // The value must match the kind: a kind-0 instance given something other than a String
        // throws ClassCastException, and a string that is not a JSON object throws JSONException
        // out of accept.
        switch (this.kind) {
            case 0:
                AdBannerController adBannerController = this.owner;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(adBannerController, "this$0");
                BridgeResponses.BridgeResponseSender.sendSuccess(adBannerController.bridge, BridgeMethod.GET_ADS, new JSONObject(str), null, 4, null);
                return;
            default:
                AdBannerController adBannerController2 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(adBannerController2, "this$0");
                BridgeApi bridgeApi = adBannerController2.bridge;
                BridgeMethod bridgeMethod = BridgeMethod.GET_ADS;
                Intrinsics.checkNotNullExpressionValue(th, "t");
                bridgeApi.sendThrowable(bridgeMethod, th);
                return;
        }
    }

    public AdsCallback(AdBannerController adBannerController, int i) {
        this.kind = i;
        this.owner = adBannerController;
    }
}
