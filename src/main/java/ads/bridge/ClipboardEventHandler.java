package ads.bridge;

import app.webview.handlers.MiniAppBridge;
import kotlin.Pair;
import java.util.HashSet;
import java.util.Set;

/**
 * The mini-app bridge's SHOW_CLIP_BOX call: listens to the clip-upload items and answers the page for
 * the ones of its app (login ResultDispatcher case 14). seen holds the (id, title) pairs of the items
 * already answered; pending is true while an upload has not yet reported back.
 */
public final class ClipboardEventHandler {
    public final MiniAppBridge bridge;
    public final Set<Pair> seen = new HashSet<>();
    public boolean pending;

    public ClipboardEventHandler(MiniAppBridge bridge) {
        this.bridge = bridge;
    }
}
