/*
 * Methods a web-app view exposes to the bridge and to its host fragment. They cover creating,
 * restoring and refreshing the view, load status and URL, and handling bridge method calls with
 * their JSON payloads. They also send results, errors and events back, and handle back presses and
 * activity results. Only sendError has a body: it calls openScreen with the same arguments, so
 * implementers handle both names in one method.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.superapp.bridge.WebAppFragment;

import app.webapp.events.BridgeAction;
import app.webapp.events.WebAppMethod;

import kotlin.Pair;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import photo.access.WebImageProvider;
import photo.access.IframeSettings;
import photo.access.BridgeMethod;

import app.init.ErrorDescriptor;

import app.model3.AdUserData;

import ads.model.AdType;

import app.webapp.events.ResponseWithRequestId;

import state.ScreenState;

public interface ViewContract {

    String getLabel(WebAppMethod rightId);

    String getTitle(BridgeMethod appRight);

    void attachContext(Context context);

    void bindItem(WebAppMethod rightId, BridgeAction appRight);

    void onActivityResultHandled(boolean result, Intent intent);

    void onChanged(WebAppMethod action, ResponseWithRequestId response);

    void onPayloadReady(BridgeMethod appRight, JSONObject jSONObject);

    void onReceived(BridgeMethod appRight, JSONObject jSONObject);

    void onSelected(BridgeMethod appRight);

    void onSuccess(IframeSettings iframeSettings, JSONObject jSONObject);

    void openScreen(BridgeMethod appRight, ErrorDescriptor.ErrorCode errorCode, Pair<String, ? extends Object> pair);

    /** The boxes' name for openScreen: the call fails with errorCode. */
    default void sendError(BridgeMethod appRight, ErrorDescriptor.ErrorCode errorCode, Pair<String, ? extends Object> pair) {
        openScreen(appRight, errorCode, pair);
    }

    void restoreState(Bundle bundle);

    void setItems(AdUserData userData, List<? extends AdType> list);

    View createView(FrameLayout frameLayout, Bundle bundle, WebAppFragment.Callbacks callbacks);

    void refresh();

    void onConfigUpdated(IframeSettings iframeSettings, JSONObject jSONObject);

    boolean handleAction(WebImageProvider imageAction, boolean enabled);

    public static final class ViewContractDefaults {
        public static void openScreen(ViewContract contract, BridgeMethod appRight, ErrorDescriptor.ErrorCode errorCode, Pair pair, int mask, Object marker) {
            // The pair argument is dropped and null is passed in its place, and mask and marker
            // are not read. A caller that needs the pair delivered must call openScreen on the
            // contract directly.
            contract.openScreen(appRight, errorCode, null);
        }
    }

    ScreenState getState();

    String getAbsoluteUrl();

    void onCancel();

    void onError(BridgeMethod appRight, Throwable th);

    boolean isLoaded();

    void onStartLoading();

    boolean handleRequest(BridgeMethod appRight, boolean force);

    void onMessage(String message);

    void sendResult(BridgeMethod appRight, String value, JSONObject jSONObject);

    void trackEvent(String str, boolean z, Map<String, String> map);

    boolean onBackPressed(boolean hasScreen);

    void onRequestResult(int requestCode, boolean isSuccess, Intent intent);

    boolean isEnabled(int itemId);
}
