package app.geodata;

import androidx.fragment.app.FragmentActivity;
import app.auth.login.ResultDispatcher;
import app.ui3.DensityUtils;
import io.reactivex.Completable;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import app.webview.handlers.MiniAppBridge;
import photo.access.BridgeMethod;

/**
 * The mini-app bridge's KEEP_SCREEN_ON command (KeepScreenOnCall hands it the page's JSON): host gives the activity
 * whose screen is kept on, bridge answers the page (login ResultDispatcher case 18 turns it off again and reports a
 * failure).
 */
public final class GeoController extends AllowMessagesBase {

    /** The apps allowed to keep the screen on; none are listed. */
    public static final List<Long> appIds = Collections.emptyList();

    public final Host host;
    public MiniAppBridge bridge;

    public GeoController(Host host, MiniAppBridge bridge) {
        this.host = host;
        this.bridge = bridge;
    }

    /** Keeps the host's screen on and answers the page with result true; a screen that is gone is the call's failure. */
    @Override
    public void onJsonReceived(String json) {
        Completable.fromAction(() -> {
            FragmentActivity activity = host.getHostActivity();
            if (activity == null) {
                throw new IllegalStateException("No screen shows the mini app");
            }
            DensityUtils.setKeepScreenOn(activity, true);
        }).subscribe(() -> {
            MiniAppBridge api = bridge;
            if (api != null) {
                api.sendResult(BridgeMethod.KEEP_SCREEN_ON, new JSONObject().put("result", true));
            }
        }, new ResultDispatcher(this));
    }

    /** The screen that shows the mini app. */
    public interface Host {
        FragmentActivity getHostActivity();
    }
}
