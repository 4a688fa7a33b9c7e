package flows;

import org.json.JSONObject;

import photo.access.BridgeMethod;

/**
 * Reply of the e-mail permission request to the mini app: kind 2 sends the result, kind 3 the error.
 */
public final class GeoAction implements io.reactivex.functions.Consumer<Object> {
    public final EmailFlow flow;
    public final int kind;

    public GeoAction(EmailFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        if (flow.bridge == null) {
            return;
        }
        if (kind == 3) {
            flow.bridge.sendFailure(BridgeMethod.GET_EMAIL, (Throwable) value);
        } else {
            flow.bridge.sendResult(BridgeMethod.GET_EMAIL, new JSONObject().put("result", value));
        }
    }
}
