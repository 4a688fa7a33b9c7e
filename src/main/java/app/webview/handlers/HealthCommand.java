package app.webview.handlers;

import app.geodata.AllowMessagesBase;
import app.init.ErrorDescriptor;
import health.HealthStore;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;

/**
 * A health command of a mini app (GetStepsCall, GetStepsStatCall, GetWorkoutsCall and the permission calls hand it the
 * page's JSON), one for each method: the permission calls answer whether the user lets the app read the device's
 * steps or workouts (result); the data calls are answered with the records while it may, else fail NO_PERMISSIONS.
 * The device's health store (HealthStore) is outside.
 */
public final class HealthCommand extends AllowMessagesBase {
    public final BridgeMethod method;

    public HealthCommand(MiniAppBridge bridge, BridgeMethod method) {
        this.view = bridge;
        this.method = method;
    }

    @Override
    public void onJsonReceived(String json) {
        MiniAppBridge bridge = this.view;
        if (bridge == null || bridge.context == null) {
            return;
        }
        boolean steps = method == BridgeMethod.GET_STEPS || method == BridgeMethod.GET_STEPS_STAT || method == BridgeMethod.GET_STEPS_PERMISSIONS;
        String kind = steps ? "steps" : "workouts";
        try {
            switch (method) {
                case GET_STEPS_PERMISSIONS:
                case GET_WORKOUT_PERMISSIONS:
                case ASK_WORKOUT_PERMISSIONS:
                    bridge.sendResult(method, new JSONObject().put("result", HealthStore.isGranted(bridge.context, kind)));
                    return;
                default:
                    JSONObject records = HealthStore.isGranted(bridge.context, kind)
                            ? HealthStore.read(bridge.context, kind, json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json)) : null;
                    if (records == null) {
                        bridge.sendError(method, ErrorDescriptor.ErrorCode.NO_PERMISSIONS, null);
                    } else {
                        bridge.sendResult(method, records);
                    }
            }
        } catch (JSONException e) {
            bridge.sendError(method, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null);
        }
    }
}
