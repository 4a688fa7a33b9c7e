package app.geodata;

import androidx.fragment.app.p_2;
import java.util.Collections;
import java.util.List;
import photo.access.BridgeApi;

/**
 * The mini-app bridge's KEEP_SCREEN_ON call: host gives the activity whose screen is kept on, bridge
 * answers the page (login ResultDispatcher case 18 turns it off again and reports a failure).
 */
public final class GeoController {

    /** The apps allowed to keep the screen on; none are listed. */
    public static final List<Long> appIds = Collections.emptyList();

    public final Host host;
    public BridgeApi bridge;

    public GeoController(Host host, BridgeApi bridge) {
        this.host = host;
        this.bridge = bridge;
    }

    /** The screen that shows the mini app. */
    public interface Host {
        p_2 getHostActivity();
    }
}
