/*
 * Sets the presenter's location from a bridge request and replies success to SET_LOCATION in every
 * case.
 */
package ads.bridge;

import kotlin.Unit;
import functions.Function0;
import app.auth.login.JsonHelper;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import host.ActivityHost;
import runtime.Lambda;
import text.StringsKt;

public final class SetLocationAction extends Lambda implements Function0<Unit> {
    public final String location;
    public final JsonAppIdBuilder owner;

    public SetLocationAction(JsonAppIdBuilder jsonAppIdBuilder, String str) {
        super(0);
        this.owner = jsonAppIdBuilder;
        this.location = str;
    }

    @Override
    public final Unit invoke() {
        ActivityHost.MiniAppPresenter miniAppPresenter = this.owner.bridge.presenter;
        if (miniAppPresenter != null) {
            String str = this.location;
            boolean z = false;
            // Null, empty or whitespace-only text becomes null before it reaches setLocation, so "
            // " and "" both pass null while "abc" passes unchanged. With no presenter the value is
            // dropped, but success is still sent.
            if (str == null || StringsKt.isBlank(str)) {
                z = true;
            }
            if (z) {
                str = null;
            }
            miniAppPresenter.setLocation(str);
        }
        BridgeResponses.BridgeResponseSender.sendSuccess(this.owner.bridge, BridgeMethod.SET_LOCATION, JsonHelper.createJsonObject("result", true, "JSONObject().put(\"result\", true)"), null, 4, null);
        return Unit.INSTANCE;
    }
}
