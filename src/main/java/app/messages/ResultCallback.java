/*
 * Consumer that runs one of three callback bodies, chosen by which constructor built it, and
 * applies the received value to a stored target using a stored integer. One body caches a token in
 * a SessionCache. Another shows a mapped error on a passport screen and usually moves it to a
 * retry state. The third reports an order result through a superapp bridge and then shows an
 * auto-buy result dialog.
 */
package app.messages;

import android.content.Context;

import api.calls.ApiCall;
import api.ApiException;
import api.requests.ApiStatus;
import app.auth.flow.AuthView;
import app.autobuy.AutoBuyResultDialog;
import app.phone.ErrorMapper;
import app.superapp.bridge.SuperappBridge;
import auth.verification.CodeState;
import auth4.SuperappTokenResponse;
import photo.access.BridgeMethod;
import bridge.errors.BridgeError;
import io.reactivex.functions.Consumer;
import alrora.PassportFragment;
import alrora.AlroRaView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class ResultCallback implements Consumer {
    // Selects the callback body: 0 session cache, 1 passport screen, 2 superapp bridge.
    public final int kind;
    /**
     * Cache key for kind 0, first argument of the Retry state for kind 1, and the order_id value
     * for kind 2.
     */
    public final int id;
    /**
     * Cast to the type matching kind in accept; any other type throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object o) throws JSONException {
        switch (kind) {
            case 0:
                {
                    SessionCache sessionCache = (SessionCache) target;
                    SuperappTokenResponse token = (SuperappTokenResponse) o;
                    Map<Integer, SuperappTokenResponse> entries = sessionCache.entries;
                    // put replaces any token already stored under the same id.
                    entries.put(id, token);
                    return;
                }
            case 1:
                {
                    PassportFragment fragment = (PassportFragment) target;
                    Throwable e = (Throwable) o;
                    AuthView view = (AlroRaView) fragment.getScreenView();
                    // With no screen view the error is not shown, but the retry check below still
                    // runs.
                    if (view != null) {
                        Context context = fragment.getScreenContext();
                        view.showError(ErrorMapper.toVkError(context, e));
                    }
                    // Only an ApiException that ApiCall.isIgnored accepts skips the retry state;
                    // any other Throwable triggers it.
                    boolean ignored = e instanceof ApiException && ApiCall.isIgnored((ApiException) e);
                    if (!ignored) {
                        fragment.setCodeState(new CodeState.Retry(id, 0L, 2));
                        fragment.onStateChanged();
                    }
                    return;
                }
            // Reached for kind 2 and for any other value.
            default:
                {
                    SuperappBridge bridge = (SuperappBridge) target;
                    ApiStatus status = (ApiStatus) o;
                    if (status == ApiStatus.OK) {
                        JSONObject object = new JSONObject().put("success", true);
                        object.put("order_id", id);
                        bridge.callbacks.sendSuccess(BridgeMethod.SHOW_ORDER_BOX, object);
                    } else {
                        bridge.callbacks.sendError(BridgeMethod.SHOW_ORDER_BOX, BridgeError.Reason.UNKNOWN_ERROR, null);
                    }
                    // Runs after either branch, always with a POSITIVE result.
                    new AutoBuyResultDialog(bridge.context).report(bridge.data.getApp().getId(), AutoBuyResultDialog.Result.POSITIVE);
                    return;
                }
        }
    }

    /**
     * The int-first parameter order selects kind 2; the parameter named sessionCache is the
     * bridge.
     */
    public ResultCallback(int sessionId, SuperappBridge sessionCache) {
        kind = 2;
        id = sessionId;
        target = sessionCache;
    }

    public ResultCallback(SessionCache sessionCache, int sessionId) {
        kind = 0;
        target = sessionCache;
        id = sessionId;
    }

    public ResultCallback(PassportFragment sessionCache, int sessionId) {
        kind = 1;
        target = sessionCache;
        id = sessionId;
    }
}
