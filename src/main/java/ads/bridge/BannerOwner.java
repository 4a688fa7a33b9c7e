package ads.bridge;

import app.webview.handlers.Bridge;
import host.HtmlGameView;

/**
 * The bridge of an HTML game's page: besides the mini-app presenter every bridge holds, it knows the game's
 * presenter as the listener whose game view shows the game's banner and its users' messages (ShowBannerAction,
 * ShowMessageAction); null while no game view is there.
 */
public class BannerOwner extends Bridge {
    public HtmlGameView.GameViewListener viewListener;
}
