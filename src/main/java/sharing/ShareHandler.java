package sharing;

import functions.Function1;
import kr.Disposable;
import kotlin.Unit;
import photo.access.BridgeApi;
import shareinfo.ShareType;

/**
 * The mini-app bridge's SHARE call: bridge answers the page, disposable is the share screen's pending
 * subscription, callback (may be null) hears how the user shared (login ResultDispatcher case 25).
 */
public final class ShareHandler {
    public final BridgeApi bridge;
    public Disposable disposable;
    public Function1<ShareType, Unit> callback;

    public ShareHandler(BridgeApi bridge, Function1<ShareType, Unit> callback) {
        this.bridge = bridge;
        this.callback = callback;
    }
}
