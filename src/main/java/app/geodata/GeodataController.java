package app.geodata;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import analytics.EventTracker;
import app.auth.callbacks.ActionTask;
import app.core2.PermissionDialogs;
import app.geolocation.LastKnownLocationProvider;
import app.webview.handlers.MiniAppBridge;
import host.ActivityHost;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import ru.pelraro.mailnews.R;

/**
 * The mini-app bridge's GEO command (GeoSetAction hands it the page's GET_GEODATA call): the mini app's geo permission
 * is checked (asked in a dialog when it has none), then the device's location permission, and the page gets the
 * last known location. When the user refuses, ActionTask case 10 answers the page with USER_DENIED; with no view the
 * answer is dropped.
 */
public final class GeodataController extends AllowMessagesBase {
    /** The screen that shows the mini app. */
    public final Host host;
    /** The id of the mini app the location request is queued under (PendingResults). */
    public long params;
    /** The shown mini app's event tracker; none when null. */
    public EventTracker eventTracker;

    public GeodataController(MiniAppBridge view) {
        this.view = view;
        this.host = () -> {
            ActivityHost.MiniAppPresenter presenter = view != null ? view.presenter : null;
            ActivityHost screen = presenter != null ? presenter.getView() : null;
            return screen != null ? screen.getActivity() : null;
        };
    }

    @Override
    public void onJsonReceived(String json) {
        MiniAppBridge bridge = this.view;
        this.params = bridge != null && bridge.presenter != null ? bridge.presenter.getAppId() : 0L;
        new GeoPermissionRequest(this, true, true).invoke();
    }

    /**
     * Answers the page with the device's last known location, once the location permission is held; askSystem asks
     * the user for it where it is missing (else a missing one is USER_DENIED).
     */
    public final void requestGeodata(boolean askSystem) {
        Activity activity = host.getActivity();
        if (activity == null || view == null) {
            return;
        }
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION"};
        if (askSystem) {
            PermissionDialogs.requestPermissions(PermissionDialogs.INSTANCE, activity, permissions,
                    R.string.vk_permissions_go_to_settings_location, R.string.vk_permissions_go_to_settings_location,
                    () -> sendLocation(activity), denied -> new ActionTask(this).invoke(), null, 64);
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permissions[0]) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            sendLocation(activity);
        } else {
            new ActionTask(this).invoke();
        }
    }

    /** The freshest last known location of the enabled providers; available false when there is none. */
    private kotlin.Unit sendLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            LastKnownLocationProvider lastKnown = new LastKnownLocationProvider(manager);
            for (String provider : manager.getProviders(true)) {
                Location location = lastKnown.invoke(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        MiniAppBridge bridge = this.view;
        if (bridge != null) {
            try {
                JSONObject data = new JSONObject().put("available", best != null);
                if (best != null) {
                    data.put("lat", best.getLatitude()).put("long", best.getLongitude()).put("accuracy", best.getAccuracy());
                }
                bridge.sendResult(BridgeMethod.GET_GEODATA, data);
            } catch (JSONException e) {
                bridge.sendFailure(BridgeMethod.GET_GEODATA, e);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The screen that shows the mini app. */
    public interface Host {
        Activity getActivity();
    }
}
