/*
 * A single Consumer type serves as the success and error callback for two add-card bridge events,
 * chosen by the kind passed at construction. Kinds 0 and 1 answer MY_TRACKER_ID, kind 0 with a
 * result and kind 1 with a throwable. Kind 2 sends a ready-made JSON result for
 * CAN_ADD_VIRTUAL_CARD_EVENT_NAME, and every other kind reports a throwable for that same event.
 */
package ads.bridge;

import app.webview.handlers.MiniAppBridge;
import app.font.Intrinsics;
import mr.Consumer;
import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardEventCallback implements Consumer {
    /**
     * Picks the branch in accept, which casts obj to the type that branch expects. Each instance
     * must therefore be subscribed to the matching success or error side.
     */
    public final int kind;
    public final AddCardHandler owner;

    public CardEventCallback(AddCardHandler addCardHandler, int i) {
        this.kind = i;
        this.owner = addCardHandler;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        switch (this.kind) {
            case 0:
                AddCardHandler addCardHandler = this.owner;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(addCardHandler, "this$0");
                JSONObject jSONObject = new JSONObject();
                // Example: a tracker id "abc" is sent as {"id":"abc"}.
                jSONObject.put("id", str);
                BridgeResponses.BridgeResponseSender.sendResult(addCardHandler.bridge, BridgeMethod.MY_TRACKER_ID, jSONObject, null, 4, null);
                return;
            case 1:
                AddCardHandler addCardHandler2 = this.owner;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(addCardHandler2, "this$0");
                BridgeApi bridgeApi = addCardHandler2.bridge;
                BridgeMethod bridgeMethod = BridgeMethod.MY_TRACKER_ID;
                Intrinsics.checkNotNullExpressionValue(th2, "it");
                bridgeApi.sendThrowable(bridgeMethod, th2);
                return;
            case 2:
                AddCardHandler addCardHandler3 = this.owner;
                JSONObject jSONObject2 = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(addCardHandler3, "this$0");
                MiniAppBridge miniAppBridge = addCardHandler3.bridge;
                BridgeMethod bridgeMethod2 = BridgeMethod.CAN_ADD_VIRTUAL_CARD_EVENT_NAME;
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "it");
                // The incoming JSON is forwarded unchanged as the result.
                BridgeResponses.BridgeResponseSender.sendResult(miniAppBridge, bridgeMethod2, jSONObject2, null, 4, null);
                return;
            default:
                AddCardHandler addCardHandler4 = this.owner;
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(addCardHandler4, "this$0");
                BridgeApi bridgeApi2 = addCardHandler4.bridge;
                BridgeMethod bridgeMethod3 = BridgeMethod.CAN_ADD_VIRTUAL_CARD_EVENT_NAME;
                Intrinsics.checkNotNullExpressionValue(th3, "it");
                bridgeApi2.sendThrowable(bridgeMethod3, th3);
                return;
        }
    }
}
