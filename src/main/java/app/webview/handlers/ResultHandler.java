/*
 * Turns RxJava results and errors into bridge replies. Each instance is a Consumer whose kind
 * picks which bridge method the received value answers, and whether it counts as a success or an
 * error. Successes go out through BridgeResponses.DefaultImpls.sendResult$default, and errors
 * through sendError or sendDefaultError on the owning bridge.
 */
package app.webview.handlers;

import app.leaderboard.LaunchParams;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

public final class ResultHandler implements
  io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: 0 and 2 handle errors, 1 and 3 handle successes, and any other
     * value falls to the default error branch.
     */
    public final int kind;
    public final Bridge owner;

    @Override 
    public final void accept(Object object) throws JSONException {
        switch (this.kind) {
            case 0: {
                BridgeApi api = this.owner;
                Throwable error = (Throwable) object;
                Intrinsics.checkNotNullParameter(api, "this$0");
                BridgeMethod method = BridgeMethod.GET_PERSONAL_CARD;
                Intrinsics.checkNotNullExpressionValue(error, "error");
                api.sendError(method, error);
                return;
            }
            case 1: {
                Bridge bridge = this.owner;
                LaunchParams launchParams = (LaunchParams) object;
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                // Sends the launch parameters' JSON unchanged. Mask 4 with the null argument
                // leaves the parameter after the JSON at its Kotlin default.
                BridgeResponses.DefaultImpls.sendResult$default(bridge, BridgeMethod.GET_LAUNCH_PARAMS, launchParams.json, null, 4, null);
                return;
            }
            case 2: {
                BridgeApi api = this.owner;
                Throwable error = (Throwable) object;
                Intrinsics.checkNotNullParameter(api, "this$0");
                BridgeMethod method = BridgeMethod.GET_LAUNCH_PARAMS;
                Intrinsics.checkNotNullExpressionValue(error, "error");
                api.sendError(method, error);
                return;
            }
            case 3: {
                Bridge bridge = this.owner;
                Boolean result = (Boolean) object;
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                BridgeMethod method = BridgeMethod.OAUTH_DEACTIVATE;
                // The reply always carries result true; the Boolean received is cast but its value
                // is never read.
                JSONObject json = new JSONObject().put("result", true);
                Intrinsics.checkNotNullExpressionValue(json, "JSONObject().put(\"result\", true)");
                BridgeResponses.DefaultImpls.sendResult$default(bridge, method, json, null, 4, null);
                return;
            }
            default: {
                BridgeApi api = this.owner;
                Throwable error = (Throwable) object;
                Intrinsics.checkNotNullParameter(api, "this$0");
                // The received throwable is not passed on, so this reply carries no error details.
                api.sendDefaultError(BridgeMethod.OAUTH_DEACTIVATE);
                return;
            }
        }
    }

    public ResultHandler(Bridge bridge, int kind) {
        this.kind = kind;
        this.owner = bridge;
    }
}
